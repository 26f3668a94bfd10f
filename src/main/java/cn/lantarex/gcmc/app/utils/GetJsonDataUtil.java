/*
 * Reads a whole file from the app's assets as text and returns it as one string.
 */
package cn.lantarex.gcmc.app.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {
        StringBuffer stringBuffer = new StringBuffer();
        try {
            AssetManager assetManager = context.getAssets();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    // readLine drops line breaks and they are not added back, so the lines are
                    // joined with no separator, which suits JSON because it needs no newlines
                    // between tokens.
                    stringBuffer.append(line);
                }
            }
        } catch (IOException e) {
            // On an IOException, such as a missing asset, the text read so far is returned, which
            // may be empty.
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }

}
