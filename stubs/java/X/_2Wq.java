package X;

import com.whatsapp.jid.PhoneUserJid;

// Stand-in for the host's own account: the user's jid (A0H), name (A0H_2) and A00.jabber_id.
public class _2Wq {
    public static class Me {
        public String jabber_id;
    }

    public final Me A00 = new Me();
    private final PhoneUserJid jid;
    private final String name;

    public _2Wq(PhoneUserJid jid, String name) {
        this.jid = jid;
        this.name = name;
        A00.jabber_id = jid.getRawString();
    }

    public PhoneUserJid A0H() {
        return jid;
    }

    public String A0H_2() {
        return name;
    }
}
