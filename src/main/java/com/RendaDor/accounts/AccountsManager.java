package com.RendaDor.accounts;

import android.graphics.drawable.Drawable;
import android.util.Xml;

import com.obwhatsapp.yo.yo;

import org.apache.commons.io.FileUtils;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Each saved account is a folder, named by its numeric id, in the app's data folder, holding that
// account's app data: the DATA folders that the running account keeps in the data folder itself.
public class AccountsManager {
    private static final String[] DATA = {"databases", "files", "shared_prefs"};
    // The account's own name and number in its default settings, and its picture.
    public static final String NAME_KEY = "account_name";
    public static final String NUMBER_KEY = "account_number";
    public static final String PICTURE = "files/me.jpg";

    public static class Account {
        private final int id;
        private final String name;
        private final String phoneNumber;
        private final Drawable profilePicture;

        Account(File folder) {
            id = Integer.parseInt(folder.getName());
            Map<String, String> settings = readSettings(new File(folder,
                    "shared_prefs/" + yo.getCtx().getPackageName() + "_preferences.xml"));
            name = settings.get(NAME_KEY);
            phoneNumber = settings.get(NUMBER_KEY);
            profilePicture = Drawable.createFromPath(new File(folder, PICTURE).getPath());
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public Drawable getProfilePicture() {
            return profilePicture;
        }
    }

    public List<Account> getAccounts() {
        List<Account> accounts = new ArrayList<>();
        for (File folder : accountFolders()) {
            accounts.add(new Account(folder));
        }
        return accounts;
    }

    // Saves the running account's data in a new account folder, puts the chosen account's data in
    // its place and restarts the app.
    public void switchToAccount(Account account) {
        File data = new File(Utils.getApplicationPath(yo.getCtx()));
        int newId = 1;
        for (File folder : accountFolders()) {
            newId = Math.max(newId, Integer.parseInt(folder.getName()) + 1);
        }
        File chosen = new File(data, String.valueOf(account.getId()));
        try {
            moveData(data, new File(data, String.valueOf(newId)));
            moveData(chosen, data);
            FileUtils.deleteDirectory(chosen);
            Utils.Restart(yo.getCtx());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void moveData(File from, File to) throws IOException {
        for (String name : DATA) {
            File folder = new File(from, name);
            if (folder.exists()) FileUtils.moveDirectoryToDirectory(folder, to, true);
        }
    }

    private static File[] accountFolders() {
        File[] folders = new File(Utils.getApplicationPath(yo.getCtx()))
                .listFiles(f -> f.isDirectory() && f.getName().matches("\\d+"));
        if (folders == null) return new File[0];
        Arrays.sort(folders, Comparator.comparingInt(f -> Integer.parseInt(f.getName())));
        return folders;
    }

    // The string values of a saved settings file; none where it is missing or unreadable.
    private static Map<String, String> readSettings(File file) {
        Map<String, String> values = new HashMap<>();
        try (InputStream in = new FileInputStream(file)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("string")) {
                    values.put(parser.getAttributeValue(null, "name"), parser.nextText());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return values;
    }
}
