/*
 * Builds a character trie from the word list, each node a map from the next character to its child
 * plus an isEnd flag. It masks text by asking, at each index, for the length of a word starting
 * there; it either masks that many characters and jumps past them or copies one character. The
 * shared instance holds the trie, and getInstance swaps it whole.
 */
package com.garrotro.lovechat.tools.keys;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Masks sensitive words in chat text with a DFA built from the word list. matchType 1 replaces
 * the shortest match at each place, 2 the longest.
 */
public class SensitiveFilterService {
    public static final int MIN_MATCH_TYPE = 1;
    public static final int MAX_MATCH_TYPE = 2;

    private static final String END = "isEnd";

    private static SensitiveFilterService instance;

    private Map<Object, Object> wordMap;

    private SensitiveFilterService(Set<String> keyWords) {
        wordMap = buildWordMap(keyWords);
    }

    /**
     * The shared filter; a later call with another word list rebuilds it.
     */
    public static synchronized SensitiveFilterService getInstance(Set<String> keyWords) {
        if (instance == null) {
            instance = new SensitiveFilterService(keyWords);
        } else {
            // The trie is replaced on the existing instance, so every holder of it now filters
            // with the new list.
            instance.wordMap = buildWordMap(keyWords);
        }
        return instance;
    }

    /**
     * txt with every sensitive word replaced by replaceChar, once per character.
     */
    public String replaceSensitiveWord(String txt, int matchType, String replaceChar) {
        if (txt == null) return null;
        StringBuilder result = new StringBuilder();
        int i = 0;
        while (i < txt.length()) {
            // With the words "ab" and "abc" in the text "abcd", type 1 returns 2 and masks "ab",
            // while type 2 returns 3 and masks "abc". A result of 0 means no word starts at this
            // index.
            int length = checkSensitiveWord(txt, i, matchType);
            if (length > 0) {
                for (int j = 0; j < length; j++) {
                    // replaceChar is appended once per masked character, so a replaceChar of
                    // several characters makes the text longer.
                    result.append(replaceChar);
                }
                i += length;
            } else {
                result.append(txt.charAt(i));
                i++;
            }
        }
        return result.toString();
    }

    @SuppressWarnings("unchecked")
    private int checkSensitiveWord(String txt, int beginIndex, int matchType) {
        int matchFlag = 0;
        int found = 0;
        Map<Object, Object> nowMap = wordMap;
        for (int i = beginIndex; i < txt.length(); i++) {
            // Keys are boxed Characters, the same type buildWordMap stores, so the lookups match.
            nowMap = (Map<Object, Object>) nowMap.get(txt.charAt(i));
            if (nowMap == null) {
                break;
            }
            matchFlag++;
            // found keeps the last complete word. With the words "ab" and "abcd" and the text
            // "abcx", type 2 walks to "abc", fails at "x" and returns 2.
            if ("1".equals(nowMap.get(END))) {
                found = matchFlag;
                if (matchType == MIN_MATCH_TYPE) {
                    break;
                }
            }
        }
        return found;
    }

    @SuppressWarnings("unchecked")
    private static Map<Object, Object> buildWordMap(Set<String> keyWords) {
        Map<Object, Object> map = new HashMap<>();
        if (keyWords == null) return map;
        for (String key : keyWords) {
            // Null and empty words are skipped, so the root never becomes an end.
            if (key == null || key.isEmpty()) continue;
            Map<Object, Object> nowMap = map;
            for (int i = 0; i < key.length(); i++) {
                char c = key.charAt(i);
                Map<Object, Object> next = (Map<Object, Object>) nowMap.get(c);
                if (next == null) {
                    next = new HashMap<>();
                    // A word that is a prefix of a longer one sets its own node to "1", and adding
                    // the longer word never resets that node to "0".
                    next.put(END, "0");
                    nowMap.put(c, next);
                }
                nowMap = next;
                if (i == key.length() - 1) {
                    nowMap.put(END, "1");
                }
            }
        }
        return map;
    }
}
