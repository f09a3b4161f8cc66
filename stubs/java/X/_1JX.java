package X;

import com.whatsapp.jid.Jid;

// Stand-in for the host's contact handle, made from a jid.
public class _1JX {
    public final Jid jid;

    private _1JX(Jid jid) {
        this.jid = jid;
    }

    public static _1JX A03(Jid jid) {
        return new _1JX(jid);
    }
}
