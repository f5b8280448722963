package dorsadex.ammsoft.dorsadex.Karnaugh.Util;

import java.util.ArrayList;

/**
 * A counter of n bits, bits[0] being the lowest, used to visit every subset of n items.
 */
public class BinaryBits {
    //Variables
    public boolean[] bits;

    public BinaryBits(int numberOfBits){
        bits = new boolean[numberOfBits];
    }

    //Returns 2 to the power of the number of bits, the number of subsets...
    public int numberOfPermutations(){
        return 1 << bits.length;
    }

    //Adds one: clears the lowest set bits and sets the first clear one...
    public void inc(){
        int i;
        for(i = 0; i < bits.length; i++){
            bits[i] = !bits[i];
            if(bits[i]){
                return;
            }
        }
    }

    //Returns the indexes of the set bits, ascending...
    public ArrayList<Integer> arrayIndexOfSetBits(){
        ArrayList<Integer> result = new ArrayList<>();
        int i;
        for(i = 0; i < bits.length; i++){
            if(bits[i]){
                result.add(i);
            }
        }

        return result;
    }

}
