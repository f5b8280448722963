package dorsadex.ammsoft.dorsadex.Karnaugh.Logic;

import java.util.ArrayList;

import dorsadex.ammsoft.dorsadex.Karnaugh.Util.BinaryBits;
import dorsadex.ammsoft.dorsadex.Karnaugh.Util.ListOfMinterms;

/**
 * Minimizes a four-variable function: cubes are grouped by their count of 1's, and neighbours that
 * differ in one bit are merged into cubes with dashes. The smallest covering sets of the cubes
 * that never merged are returned.
 */
public class Karnaugh4Variables {

    //Variables
    private ArrayList<Integer> allEssencialMinterms = new ArrayList<>();

    private final ListOfMinterms allMinTerms;
    private final ListOfMinterms minTerms4ones;
    /**
     * These groups are reassigned in every merge round, so after round k each one holds cubes with
     * k dashes.
     */
    private ListOfMinterms minTerms3ones, minTerms2ones, minTerms1ones, minTerms0ones;
    /**
     * Every cube that took part in a merge is recorded here, and any candidate with the same
     * string is dropped at the end.
     */
    private final ListOfMinterms notPrimeImplicants;
    private final ListOfMinterms primeImplicants;

    public Karnaugh4Variables(int[] essentials, int[] doesntmatter){

        // Don't-care terms go in here so they can be merged. Only the essentials must be covered
        // in the final selection.
        allMinTerms = new ListOfMinterms(essentials, doesntmatter, 4);
        allEssencialMinterms = intArrayToArrayList(essentials);

        minTerms0ones = new ListOfMinterms(4);
        minTerms1ones = new ListOfMinterms(4);
        minTerms2ones = new ListOfMinterms(4);
        minTerms3ones = new ListOfMinterms(4);
        minTerms4ones = new ListOfMinterms(4);

        notPrimeImplicants = new ListOfMinterms(4);
        primeImplicants = new ListOfMinterms(4);
    }

    //Used to turn an int array into an ArrayList...
    private ArrayList<Integer> intArrayToArrayList(int[] essentials){
        ArrayList<Integer> result = new ArrayList<>();

        int size = essentials.length;
        int i;
        for(i = 0; i < size; i++){
            result.add(essentials[i]);
        }

        return result;
    }

    public ArrayList<ListOfMinterms> executeKarnaugh(){

        ArrayList<ListOfMinterms> bestPermutations = new ArrayList<>();

        // With no essential minterm the result is one empty solution.
        if(allEssencialMinterms.size() == 0){
            bestPermutations.add(new ListOfMinterms(4));
            return bestPermutations;
        }else if(allMinTerms.size() == 16){
            ListOfMinterms bestSolution = new ListOfMinterms(4);
            ArrayList<Integer> allTerms = new ArrayList<>();
            int i;
            for(i = 0 ; i < 16 ; i ++){
                allTerms.add(i);
            }
            bestSolution.add("----", allTerms);

            bestPermutations.add(bestSolution);
            return bestPermutations;
        }else {
            splitCubes();
            findPrimeImplicants();
            bestPermutations = findPrimePermutations(primeImplicants);

            return bestPermutations;
        }

    }

    //Returns the number of 1's that the String has and returns it...
    private int numberOfOnes(String cube){
        int result = 0;
        int i;

        for(i = 0; i < cube.length() ; i++){
            if(cube.charAt(i) == '1'){
                result ++;
            }
        }

        return result;
    }

    //Returns cube1 with a - at the only differing position, or "" if the cubes don't differ in exactly one position...
    private String setDashes(String cube1, String cube2){
        //Helper variables...
        char[] cube1Array = cube1.toCharArray();
        char[] cube2Array = cube2.toCharArray();
        //Obtaining the result...
        String result = "";

        int i;
        int differenceAccumulator = 0;
        int positionOfDifferenceInTheArrays = 0;

        for(i = 0 ; i < cube1.length(); i++){
            // The saved position is only meaningful when exactly one difference is found. For
            // example, "0100" and "0101" give "010-", while "0100" and "0010" differ twice and
            // give "".
            if(cube1Array[i] != cube2Array[i]){
                differenceAccumulator ++;
                positionOfDifferenceInTheArrays = i;
            }
        }

        if(differenceAccumulator == 1){
            cube1Array[positionOfDifferenceInTheArrays] = '-';
            result = String.valueOf(cube1Array);
        }

        return result;
    }

    //Combines the groups step by step and keeps the cubes that could not be combined as prime implicants...
    private void findPrimeImplicants(){
        // Groups are updated from the lowest one up, so each call still reads the next group
        // before that group is overwritten. Round one makes four merges, and the fifth call starts
        // round two.
        minTerms0ones = addOneBitDifferences(minTerms0ones, minTerms1ones);
        minTerms1ones = addOneBitDifferences(minTerms1ones, minTerms2ones);
        minTerms2ones = addOneBitDifferences(minTerms2ones, minTerms3ones);
        minTerms3ones = addOneBitDifferences(minTerms3ones, minTerms4ones);
        minTerms0ones = addOneBitDifferences(minTerms0ones, minTerms1ones);

        // Round two ends with the next two calls. Round three is the call after them plus the next
        // line's first call, and the very last call is round four, producing four-dash cubes.
        minTerms1ones = addOneBitDifferences(minTerms1ones, minTerms2ones);
        minTerms2ones = addOneBitDifferences(minTerms2ones, minTerms3ones);
        minTerms0ones = addOneBitDifferences(minTerms0ones, minTerms1ones);

        minTerms1ones = addOneBitDifferences(minTerms1ones, minTerms2ones);
        minTerms0ones = addOneBitDifferences(minTerms0ones, minTerms1ones);

        int i;

        // A cube can become a candidate in one round and merge in a later one, so removal by
        // string waits until all rounds are done.
        for(i = 0; i < notPrimeImplicants.size() ; i++){
            primeImplicants.removeString(notPrimeImplicants.getString(i));
        }

        primeImplicants.removeDuplicates();
    }

    //This function will simply return an arrayList with all the prime permutations...
    private ArrayList<ListOfMinterms> findPrimePermutations(ListOfMinterms primeImplicants){
        ArrayList<ListOfMinterms> bestPermutations = new ArrayList<>();
        ArrayList<ArrayList<Integer>> aux = new ArrayList<>();

        int sizeOfPrimeTerms = primeImplicants.size();

        BinaryBits bb = new BinaryBits(sizeOfPrimeTerms);

        int totalNumberOfPermutations = bb.numberOfPermutations();
        int i, j;
        // This starting bound is well above any possible number of prime implicants for four
        // variables.
        int minSizeOfArrays = 1000;

        for(i = 0 ; i < totalNumberOfPermutations; i++){
            ArrayList<Integer> totalCapacity = new ArrayList<>();

            for(j = 0; j < sizeOfPrimeTerms ; j++){
                // Bit j of bb selects prime implicant j, so each pass tests one subset.
                if(bb.bits[j]){
                    totalCapacity.addAll(primeImplicants.getIntegers(j));
                }
            }

            // Only essential minterms must be covered, and don't-cares in the union are optional.
            // Repeated integers from overlapping cubes don't affect containsAll.
            if(totalCapacity.containsAll(allEssencialMinterms)){
                aux.add(bb.arrayIndexOfSetBits());
                if(bb.arrayIndexOfSetBits().size() < minSizeOfArrays){
                    minSizeOfArrays = bb.arrayIndexOfSetBits().size();
                }
            }

            //Incrementing bb to get the next...
            bb.inc();
        }

        ArrayList<ArrayList<Integer>> aux2 = new ArrayList<>();
        //Only the ones with the lowest number of terms can be considered...
        for(i = 0; i < aux.size() ; i++){
            // Among covering subsets, only those with the fewest implicants survive, and several
            // may tie.
            if(aux.get(i).size() == minSizeOfArrays){
                aux2.add(aux.get(i));
            }
        }
        //This will get all the permutations that are correct and have the shortest array permutation size...
        aux = aux2;

        ArrayList<ListOfMinterms> aux3 = new ArrayList<>();
        //Initializing the simplicity at zero...
        int mostSimplicity = 0;
        for(i = 0; i < aux.size() ; i++){

            ListOfMinterms currentSolution = new ListOfMinterms(4);

            ArrayList<Integer> currentPerm = aux.get(i);
            int sizeOfCurrentPerm = currentPerm.size();

            for(j = 0; j < sizeOfCurrentPerm ; j++){
                currentSolution.add(primeImplicants.getString(currentPerm.get(j)), primeImplicants.getIntegers(currentPerm.get(j)));
            }

            int currentSimplicity = currentSolution.simplicity();
            // Ties are broken by the highest simplicity(), and every solution sharing that value
            // is returned. If no subset covered, the result is an empty list.
            if(currentSimplicity > mostSimplicity){
                mostSimplicity = currentSimplicity;
            }

            aux3.add(currentSolution);
        }

        //Getting the best permutations depending on the simplicity ...
        for(i = 0; i < aux3.size(); i++){
            ListOfMinterms l = aux3.get(i);

            if(l.simplicity() == mostSimplicity){
                bestPermutations.add(l);
            }

        }

        return bestPermutations;
    }

    //All 1's that have one difference on the their value will be combined into the returned group...
    private ListOfMinterms addOneBitDifferences(ListOfMinterms group1, ListOfMinterms group2){
        ListOfMinterms primeTermsGroup = new ListOfMinterms(4);

        //If there is only one minimal term, then that will always be a prime implicant...
        //Add it as it is... and do the rest of the methods to see what happens...
        if(group1.size() == 1){
            // A lone cube is added as a candidate up front. If it merges anywhere, it is later
            // removed through notPrimeImplicants.
            primeImplicants.add(group1.getString(0),group1.getIntegers(0));
        }
        if(group2.size() == 1){
            primeImplicants.add(group2.getString(0), group2.getIntegers(0));
        }

        int i, j;

        for(i = 0 ; i < group1.size(); i++){
            boolean primeImplicant = true;
            for(j = 0; j < group2.size(); j++){
                String resultFromSetDashes = setDashes(group1.getString(i), group2.getString(j));
                // "" means the pair doesn't differ in exactly one bit. The merged cube carries
                // both term lists, so "0000"{0} with "0001"{1} gives "000-"{0,1}.
                if(!resultFromSetDashes.equals("")){
                    notPrimeImplicants.add(group1.getString(i), group1.getIntegers(i));
                    notPrimeImplicants.add(group2.getString(j), group2.getIntegers(j));

                    ArrayList<Integer> containedTerms = new ArrayList<>();
                    containedTerms.addAll(group1.getIntegers(i));
                    containedTerms.addAll(group2.getIntegers(j));
                    primeTermsGroup.add(resultFromSetDashes, containedTerms);
                    primeImplicant = false;
                }
            }
            // A cube with no partner here becomes a candidate even if it merged in an earlier
            // call, and the final removal settles that.
            if(primeImplicant){
                primeImplicants.add(group1.getString(i), group1.getIntegers(i));
            }
        }

        //Second pass only marks the terms of group2, the combined cubes were already added above...
        for(i = 0 ; i < group2.size(); i++){
            boolean primeImplicant = true;
            for(j = 0; j < group1.size(); j++){
                if(!setDashes(group2.getString(i), group1.getString(j)).equals("")){
                    notPrimeImplicants.add(group2.getString(i), group2.getIntegers(i));
                    notPrimeImplicants.add(group1.getString(j), group1.getIntegers(j));
                    primeImplicant = false;
                }
            }
            if(primeImplicant){
                primeImplicants.add(group2.getString(i), group2.getIntegers(i));
            }
        }

        // The same cube can come from two pairs: "000-" with "001-" and "00-0" with "00-1" both
        // give "00--".
        primeTermsGroup.removeDuplicates();

        return primeTermsGroup;
    }

    //Split the cubes into several categories depending on the number of 1's...
    private void splitCubes(){
        int i;
        int cubeSize = allMinTerms.size();

        for(i = 0; i < cubeSize ; i++){
            // Cube strings have one character per variable, so the count is 0 to 4.
            switch(numberOfOnes(allMinTerms.getString(i))){
                case 0: minTerms0ones.add(allMinTerms.getString(i), allMinTerms.getIntegers(i));
                    break;
                case 1: minTerms1ones.add(allMinTerms.getString(i), allMinTerms.getIntegers(i));
                    break;
                case 2: minTerms2ones.add(allMinTerms.getString(i), allMinTerms.getIntegers(i));
                    break;
                case 3: minTerms3ones.add(allMinTerms.getString(i), allMinTerms.getIntegers(i));
                    break;
                case 4: minTerms4ones.add(allMinTerms.getString(i), allMinTerms.getIntegers(i));
                    break;
            }
        }
    }

}
