package com.seldelio;

/**
 * Where the picture the game asked for is saved, and whether it is cropped first: set by
 * CustomActivity's gallery and camera calls and read back when the picture comes in.
 */
public class BitmapUtils {
    public static String UnityPersistentDataPath = "";
    public static String UnityUsePicturePath = "";
    public static boolean isCutPicture = false;
}
