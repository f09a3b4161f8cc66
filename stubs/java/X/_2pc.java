package X;

import com.whatsapp.jid.Jid;

// Stand-in for the host's receipt event: A01 is the sender, and its text carries its chat's jid,
// its type and its participant.
public class _2pc {
    public final Jid A00;
    public final String type;
    public final Jid A01;

    public _2pc(Jid chat, String type, Jid participant) {
        A00 = chat;
        this.type = type;
        A01 = participant;
    }

    @Override
    public String toString() {
        return "_2pc[jid=" + A00 + ", type=" + type + ", participant=" + A01 + "]";
    }
}
