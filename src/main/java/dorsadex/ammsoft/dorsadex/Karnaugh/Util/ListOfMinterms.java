package dorsadex.ammsoft.dorsadex.Karnaugh.Util;

import java.util.ArrayList;

/**
 * A list of cubes: each entry is a cube string, one character per variable ('0', '1' or '-', most
 * significant variable first), with the minterms that the cube covers.
 */
public class ListOfMinterms {
    //Variables
    private final int numberOfVariables;
    private final ArrayList<String> strings = new ArrayList<>();
    private final ArrayList<ArrayList<Integer>> integers = new ArrayList<>();

    public ListOfMinterms(int numberOfVariables){
        this.numberOfVariables = numberOfVariables;
    }

    //One cube per term, the essentials first and then the don't-cares...
    public ListOfMinterms(int[] essentials, int[] doesntmatter, int numberOfVariables){
        this(numberOfVariables);

        int i;
        for(i = 0; i < essentials.length; i++){
            addTerm(essentials[i]);
        }
        for(i = 0; i < doesntmatter.length; i++){
            addTerm(doesntmatter[i]);
        }
    }

    //The term in binary with leading zeros, covering only itself...
    private void addTerm(int term){
        String binary = Integer.toBinaryString(term);
        while(binary.length() < numberOfVariables){
            binary = "0" + binary;
        }

        ArrayList<Integer> terms = new ArrayList<>();
        terms.add(term);
        add(binary, terms);
    }

    public void add(String cube, ArrayList<Integer> terms){
        strings.add(cube);
        integers.add(terms);
    }

    public int size(){
        return strings.size();
    }

    public String getString(int index){
        return strings.get(index);
    }

    public ArrayList<Integer> getIntegers(int index){
        return integers.get(index);
    }

    //Drops every entry with that string...
    public void removeString(String cube){
        int i;
        for(i = size() - 1; i >= 0; i--){
            if(strings.get(i).equals(cube)){
                strings.remove(i);
                integers.remove(i);
            }
        }
    }

    //Keeps the first entry of each string...
    public void removeDuplicates(){
        int i;
        for(i = size() - 1; i >= 0; i--){
            if(strings.indexOf(strings.get(i)) < i){
                strings.remove(i);
                integers.remove(i);
            }
        }
    }

    //Returns how many dashes all the cubes hold together, each one is a variable dropped from a term...
    public int simplicity(){
        int result = 0;
        int i, j;

        for(i = 0; i < size(); i++){
            String cube = strings.get(i);
            for(j = 0; j < cube.length(); j++){
                if(cube.charAt(j) == '-'){
                    result ++;
                }
            }
        }

        return result;
    }

}
