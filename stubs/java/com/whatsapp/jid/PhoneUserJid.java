package com.whatsapp.jid;

// Stand-in for the host's jid of a phone user, such as the user's own.
public class PhoneUserJid extends Jid {
    public PhoneUserJid(String rawString) {
        super(rawString);
    }
}
