package id.delta.whatsapp.value;

public class Path {
    // The wallpaper files' names in the app's files folder, each with its leading separator.
    public static final String[] fileName = {"/home_wallpaper.jpg"};
}
