/*
 * Checks the covers that Karnaugh3Variables and Karnaugh4Variables return from executeKarnaugh
 * against covers worked out by hand. Each cover is turned into a set of cube strings, so the order
 * of covers and of cubes inside a cover does not matter. Minterm lists are sorted before they are
 * compared, so their order does not matter either.
 */
package dorsadex.ammsoft.dorsadex.Karnaugh.Logic;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import dorsadex.ammsoft.dorsadex.Karnaugh.Util.ListOfMinterms;

public class KarnaughTest {

    //Each cover as the set of its cubes, so that the order of covers and cubes doesn't matter...
    private static Set<Set<String>> covers(ArrayList<ListOfMinterms> solutions){
        Set<Set<String>> result = new HashSet<>();
        for(ListOfMinterms solution : solutions){
            Set<String> cubes = new HashSet<>();
            int i;
            for(i = 0; i < solution.size(); i++){
                cubes.add(solution.getString(i));
            }
            result.add(cubes);
        }
        // If two covers held the same cubes, the HashSet would merge them and its size would fall
        // below the number of solutions.
        assertEquals("a cover is returned twice", solutions.size(), result.size());
        return result;
    }

    /**
     * Builds the expected value in the same shape as covers, with one string array per cover.
     */
    private static Set<Set<String>> coversOf(String[]... solutions){
        Set<Set<String>> result = new HashSet<>();
        for(String[] solution : solutions){
            result.add(new HashSet<>(Arrays.asList(solution)));
        }
        return result;
    }

    private static List<Integer> sorted(List<Integer> terms){
        // Sorts a copy, so the list held by the solution keeps its own order.
        List<Integer> result = new ArrayList<>(terms);
        Collections.sort(result);
        return result;
    }

    @Test
    public void threeVariablesMergesTheDontCaresIntoTheBestCube(){
        ArrayList<ListOfMinterms> solutions = new Karnaugh3Variables(new int[]{1, 3}, new int[]{5, 7}).executeKarnaugh();

        assertEquals(1, solutions.size());
        assertEquals(1, solutions.get(0).size());
        // The last character is '1' for every odd term, so 1 and 3 join the don't-cares 5 and 7 in
        // one cube.
        assertEquals("--1", solutions.get(0).getString(0));
        assertEquals(Arrays.asList(1, 3, 5, 7), sorted(solutions.get(0).getIntegers(0)));
    }

    @Test
    public void fourVariablesLeavesAMergedDontCareUncovered(){
        ArrayList<ListOfMinterms> solutions = new Karnaugh4Variables(new int[]{0, 2, 5, 7, 8, 10, 13, 15}, new int[]{1}).executeKarnaugh();

        assertEquals(coversOf(new String[]{"-0-0", "-1-1"}), covers(solutions));
        ListOfMinterms solution = solutions.get(0);
        int i;
        for(i = 0; i < solution.size(); i++){
            // "-0-0" fixes the second and fourth variables at 0, giving 0000, 0010, 1000 and 1010,
            // that is 0, 2, 8 and 10; the don't-care 1 appears in neither list.
            List<Integer> expected = solution.getString(i).equals("-0-0") ? Arrays.asList(0, 2, 8, 10) : Arrays.asList(5, 7, 13, 15);
            assertEquals(expected, sorted(solution.getIntegers(i)));
        }
    }

    @Test
    public void noEssentialMintermGivesOneEmptyCover(){
        ArrayList<ListOfMinterms> solutions = new Karnaugh3Variables(new int[]{}, new int[]{1, 3}).executeKarnaugh();

        // With no essential minterms there is still one cover, and it is empty.
        assertEquals(1, solutions.size());
        assertEquals(0, solutions.get(0).size());
    }

    @Test
    public void everyTermGivenGivesTheAllDashCube(){
        assertEquals(coversOf(new String[]{"---"}),
                covers(new Karnaugh3Variables(new int[]{0, 1, 2, 3}, new int[]{4, 5, 6, 7}).executeKarnaugh()));
        assertEquals(coversOf(new String[]{"----"}),
                covers(new Karnaugh4Variables(new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15}, new int[]{}).executeKarnaugh()));
    }

    @Test
    public void equallySmallCoversAreAllReturned(){
        ArrayList<ListOfMinterms> solutions = new Karnaugh3Variables(new int[]{0, 1, 2, 5, 6, 7}, new int[]{}).executeKarnaugh();

        // The six terms form a ring of neighbours, so two different three-cube covers tie and both
        // are expected.
        assertEquals(coversOf(new String[]{"00-", "-10", "1-1"}, new String[]{"0-0", "-01", "11-"}), covers(solutions));
    }

    @Test
    public void amongTheSmallestCoversTheMostDashesWin(){
        // "10-" and "--0" each cover 4 alone, and only "--0" is kept.
        ArrayList<ListOfMinterms> solutions = new Karnaugh3Variables(new int[]{4}, new int[]{0, 2, 5, 6}).executeKarnaugh();

        assertEquals(coversOf(new String[]{"--0"}), covers(solutions));
    }

}
