package com.whatsapp.jid;

// Stand-in for the host's jid: an address such as "123@s.whatsapp.net" or "123-456@g.us".
public class Jid {
    private final String rawString;

    public Jid(String rawString) {
        this.rawString = rawString;
    }

    public String getRawString() {
        return rawString;
    }

    @Override
    public String toString() {
        return rawString;
    }
}
