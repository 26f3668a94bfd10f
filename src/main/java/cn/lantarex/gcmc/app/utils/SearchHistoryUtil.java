/*
 * Keeps a search history in MMKV as one comma-joined string under the caller's key, newest word
 * first. getSearchHistory splits that string back into a list, and savaSearchWord moves the word
 * to the front or adds it there, then writes the string back.
 */
package cn.lantarex.gcmc.app.utils;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchHistoryUtil {
    public static List<String> getSearchHistory(String key, MMKV kv){
        String wordstr = kv.decodeString(key);
        List<String> wordList = new ArrayList<String>();
        if(wordstr  != null) {
            // split drops trailing empty strings, so the trailing comma written by savaSearchWord
            // adds no empty entry.
            String[] words = wordstr.split(",");
            wordList = new ArrayList<String>(Arrays.asList(words));
            // An empty stored string splits into one empty entry, which is cleared so the caller
            // gets an empty list.
            if(wordList.size() == 1 && wordList.get(0).equals("")){
                wordList.clear();
            }
        }
        return wordList;
    }
    public static void savaSearchWord(String word, String key, MMKV kv){
        String wordstr = kv.decodeString(key);
        if(wordstr  != null) {
            String[] words = wordstr.split(",");
            List<String> wordList = new ArrayList<String>(Arrays.asList(words));
            if(wordList.size() > 0) {
                for (int i = 0; i < wordList.size(); i++) {
                    // Only the first equal entry is removed before the word goes to the front:
                    // stored "a,b,c," with word "b" becomes "b,a,c,".
                    if(word.equals(wordList.get(i))){
                        wordList.remove(i);
                        break;
                    }
                }
                wordList.add(0, word);
                // Remove from the end until at most 10 remain, since a word containing commas
                // comes back as several entries.
                while(wordList.size() > 10){
                    wordList.remove(wordList.size() - 1);
                }
                StringBuilder wordBuilder = new StringBuilder();
                for (int i = 0; i < wordList.size(); i++) {
                    wordBuilder.append(wordList.get(i) + ",");
                }
                kv.encode(key, wordBuilder.toString());
            }else {
                // When no entries are stored, the word is written alone, without the trailing
                // comma that the other branch adds.
                kv.encode(key, word);
            }
        }else {
            kv.encode(key, word);
        }
    }
}
