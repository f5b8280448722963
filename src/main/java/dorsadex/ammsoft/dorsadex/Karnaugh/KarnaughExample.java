package dorsadex.ammsoft.dorsadex.Karnaugh;

import java.util.ArrayList;

import dorsadex.ammsoft.dorsadex.Karnaugh.Logic.Karnaugh3Variables;
import dorsadex.ammsoft.dorsadex.Karnaugh.Logic.Karnaugh4Variables;
import dorsadex.ammsoft.dorsadex.Karnaugh.Util.ListOfMinterms;

/**
 * Example: minimizes the function given on the command line and prints every best cover.
 * Arguments: the number of variables (3 or 4), the essential minterms comma-separated ("" for
 * none) and, optionally, the don't-care minterms comma-separated.
 */
public class KarnaughExample {

    public static void main(String[] args){
        if(args.length < 2 || !(args[0].equals("3") || args[0].equals("4"))){
            System.out.println("Usage: KarnaughExample 3|4 essentials [doesntmatter], e.g. 4 0,2,5,7,8,10,13,15 1");
            return;
        }

        int[] essentials = parseTerms(args[1]);
        int[] doesntmatter = parseTerms(args.length > 2 ? args[2] : "");

        ArrayList<ListOfMinterms> solutions;
        if(args[0].equals("3")){
            solutions = new Karnaugh3Variables(essentials, doesntmatter).executeKarnaugh();
        }else{
            solutions = new Karnaugh4Variables(essentials, doesntmatter).executeKarnaugh();
        }

        int i, j;
        for(i = 0; i < solutions.size(); i++){
            ListOfMinterms solution = solutions.get(i);
            StringBuilder line = new StringBuilder("Solution " + (i + 1) + ":");
            for(j = 0; j < solution.size(); j++){
                line.append(j == 0 ? " " : " + ").append(solution.getString(j)).append(solution.getIntegers(j));
            }
            System.out.println(line);
        }
    }

    //Turns "1,3,5" into the terms, and "" into none...
    private static int[] parseTerms(String text){
        if(text.trim().isEmpty()){
            return new int[0];
        }

        String[] parts = text.split(",");
        int[] result = new int[parts.length];
        int i;
        for(i = 0; i < parts.length; i++){
            result[i] = Integer.parseInt(parts[i].trim());
        }

        return result;
    }

}
