/*
 * Expands a Chinese character into toneless pinyin syllables. basePhonemes gives the character's
 * readings through jpinyin, and phoneticVariants adds the readings that result from swapping
 * paired initials and finals. The swap tables are filled once in a static block and are only read
 * afterwards.
 */
package com.cyviren.voiceservice.matcher;

import java.util.LinkedHashMap;

public class PinyinTable {

    /**
     * Every pair is stored in both directions, so a swap works from either side.
     */
    static LinkedHashMap<String,String> initialSwaps;
    static LinkedHashMap<String,String> finalSwaps;

    static {
        initialSwaps = new LinkedHashMap<String,String>();

        initialSwaps.put("zh","z");
        initialSwaps.put("z","zh");

        initialSwaps.put("ch","c");
        initialSwaps.put("c","ch");

        initialSwaps.put("sh","s");
        initialSwaps.put("s","sh");

        initialSwaps.put("n", "l");
        initialSwaps.put("l", "n");

        initialSwaps.put("hu", "w");
        initialSwaps.put("w", "hu");

        finalSwaps = new LinkedHashMap<String,String>();

        finalSwaps.put("ang","an");
        finalSwaps.put("an","ang");

        finalSwaps.put("eng","en");
        finalSwaps.put("en","eng");

        finalSwaps.put("ing","in");
        finalSwaps.put("in","ing");
    }

    /**
     * Final swaps run over the set that already holds the initial swaps, so the two combine. For
     * example, lan gives nan by l to n, then lang and nang by an to ang.
     */
    public static StringSet phoneticVariants(char character) {
        StringSet variants = basePhonemes(character);
        variants.addAll(initialVariants(variants));
        variants.addAll(finalVariants(variants));
        return variants;
    }

    public static StringSet basePhonemes(char character) {
        StringSet phonemes = new StringSet();
        String[] debugNonFilteredPhonemes
                = com.github.stuxuhai.jpinyin.PinyinHelper.convertToPinyinArray(
                		character,com.github.stuxuhai.jpinyin.PinyinFormat.WITHOUT_TONE);
        for (String phoneme : debugNonFilteredPhonemes) {
            phonemes.addValue(phoneme);
        }
        return phonemes;
    }

    private static StringSet initialVariants(StringSet base) {
        StringSet results = new StringSet();
        for (String basePhoneme : base) {
            for (String initial : initialSwaps.keySet()) {
                // The syllable must be strictly longer than the initial, so a syllable that is
                // just the initial stays unchanged.
                if (basePhoneme.length() > initial.length()
                    && basePhoneme.substring(0,initial.length()).equals(initial)) {
                    String newInitial = initialSwaps.get(initial);
                    String result = basePhoneme.replaceFirst(initial,newInitial);
                    results.addVariant(result);
                }
            }
        }
        return results;
    }

    private static StringSet finalVariants(StringSet base) {
        StringSet results = new StringSet();
        for (String basePhoneme : base) {
            for (String finale : finalSwaps.keySet()) {
                int endIndex = basePhoneme.length();
                int beginIndex = endIndex - finale.length();
                // Unlike initials, a syllable that equals a final, such as an, also matches.
                // replaceFirst swaps the first occurrence of the final, which in nan is the one at
                // the end.
                if (beginIndex >= 0
                    && basePhoneme.substring(beginIndex,endIndex).equals(finale)) {
                    String newFinal = finalSwaps.get(finale);
                    String result = basePhoneme.replaceFirst(finale,newFinal);
                    results.addVariant(result);
                }
            }
        }
        return results;
    }
}
