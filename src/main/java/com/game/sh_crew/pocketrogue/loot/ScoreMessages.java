/*
 * Chooses the message shown with a score for a TileType record. It maps each TileType symbol to a
 * MessagePool of candidate strings and picks one line from that pool at random. loadMessages
 * rebuilds the map from scratch out of string resources read through the given Activity.
 * pickMessage calls loadMessages first on every call, so the texts follow the Activity's current
 * resources and callers need no separate setup step. A null record skips the pools and yields the
 * ending text from floor 50 on, and null below that.
 */
package com.game.sh_crew.pocketrogue.loot;

import android.app.Activity;

import com.game.sh_crew.pocketrogue.PocketRogueApplication;
import com.game.sh_crew.pocketrogue.R;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.core.GameUtil;
import com.game.sh_crew.pocketrogue.data.TileType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreMessages {

    /**
     * The shared instance comes from the application's getScoreMessages.
     */
    public static ScoreMessages getInstance() {
        return PocketRogueApplication.getInstance().getScoreMessages();
    }

    /**
     * Holds the candidate lines for one symbol. lines is package-visible and grows only through
     * addLine, in insertion order.
     */
    public static class MessagePool {
        List<String> lines;

        public MessagePool() {
            lines = new ArrayList<>();
        }

        public void addLine(String line) {
            lines.add(line);
        }

        /**
         * Passes the pool size to GameUtil.getRandomNumZeroStart and uses the result as a list
         * index. An empty pool, or a returned index outside 0 to size minus 1, makes lines.get
         * throw IndexOutOfBoundsException.
         */
        public String pickRandom() {
            return lines.get(GameUtil.getRandomNumZeroStart(lines.size()));
        }
    }

    /**
     * Maps a TileType symbol to its pool. The constructor leaves it empty, and only loadMessages
     * fills it, each time as a new map.
     */
    private Map<String, MessagePool> messagePools;

    public ScoreMessages() {
        messagePools = new HashMap<>();

    }

    /**
     * Because loadMessages runs at the start, the map is rebuilt on every call, even when it is
     * already filled. With a null record and a floor count of 50 the ending text is returned. At
     * 49 the result is null, so callers must handle null.
     */
    public String pickMessage(TileType monsterRecord, Activity activity) {
        loadMessages(activity);

        if (monsterRecord == null) {
            return GameState.instance().getFloorCount() >= 50 ? activity.getString(R.string.score_ending) : null;
        }

        // If the symbol has no pool, the method reloads once and looks again. If the symbol is
        // still missing, mp stays null and the mp.pickRandom() call throws NullPointerException.
        MessagePool mp = messagePools.get(monsterRecord.getSymbol());
        if (mp == null) {
            loadMessages(activity);
            mp = messagePools.get(monsterRecord.getSymbol());
        }

        return mp.pickRandom();
    }

    /**
     * Replaces messagePools with a new map before filling it, so no pool from an earlier load is
     * reused. It builds 53 pools: 26 for TileType A to Z, 26 for A2 to Z2, and one for
     * TileType.None.
     */
    public void loadMessages(Activity activity) {
        messagePools = new HashMap<>();
        // The pools are created first, filled in the next block and registered in the last. The
        // order of the blocks only matters in that each pool must be registered in this method to
        // be reachable.
        MessagePool a = new MessagePool();
        MessagePool b = new MessagePool();
        MessagePool c = new MessagePool();
        MessagePool d = new MessagePool();
        MessagePool e = new MessagePool();
        MessagePool f = new MessagePool();
        MessagePool g = new MessagePool();
        MessagePool h = new MessagePool();
        MessagePool i = new MessagePool();
        MessagePool j = new MessagePool();
        MessagePool k = new MessagePool();
        MessagePool l = new MessagePool();
        MessagePool m = new MessagePool();
        MessagePool n = new MessagePool();
        MessagePool o = new MessagePool();
        MessagePool p = new MessagePool();
        MessagePool q = new MessagePool();
        MessagePool r = new MessagePool();
        MessagePool s = new MessagePool();
        MessagePool t = new MessagePool();
        MessagePool u = new MessagePool();
        MessagePool v = new MessagePool();
        MessagePool w = new MessagePool();
        MessagePool x = new MessagePool();
        MessagePool y = new MessagePool();
        MessagePool z = new MessagePool();
        MessagePool a2 = new MessagePool();
        MessagePool b2 = new MessagePool();
        MessagePool c2 = new MessagePool();
        MessagePool d2 = new MessagePool();
        MessagePool e2 = new MessagePool();
        MessagePool f2 = new MessagePool();
        MessagePool g2 = new MessagePool();
        MessagePool h2 = new MessagePool();
        MessagePool i2 = new MessagePool();
        MessagePool j2 = new MessagePool();
        MessagePool k2 = new MessagePool();
        MessagePool l2 = new MessagePool();
        MessagePool m2 = new MessagePool();
        MessagePool n2 = new MessagePool();
        MessagePool o2 = new MessagePool();
        MessagePool p2 = new MessagePool();
        MessagePool q2 = new MessagePool();
        MessagePool r2 = new MessagePool();
        MessagePool s2 = new MessagePool();
        MessagePool t2 = new MessagePool();
        MessagePool u2 = new MessagePool();
        MessagePool v2 = new MessagePool();
        MessagePool w2 = new MessagePool();
        MessagePool x2 = new MessagePool();
        MessagePool y2 = new MessagePool();
        MessagePool z2 = new MessagePool();
        MessagePool none = new MessagePool();

        // Every pool gets exactly one line here, so pickRandom is always called with a size of 1
        // for pools built by this method. Further candidates for a pool would enter the random
        // choice through more addLine calls on it.
        a.addLine(activity.getString(R.string.score_msg_A_0));
        b.addLine(activity.getString(R.string.score_msg_B_0));
        c.addLine(activity.getString(R.string.score_msg_C_0));
        d.addLine(activity.getString(R.string.score_msg_D_0));
        e.addLine(activity.getString(R.string.score_msg_E_0));
        f.addLine(activity.getString(R.string.score_msg_F_0));
        g.addLine(activity.getString(R.string.score_msg_G_0));
        h.addLine(activity.getString(R.string.score_msg_H_0));
        i.addLine(activity.getString(R.string.score_msg_I_0));
        j.addLine(activity.getString(R.string.score_msg_J_0));
        k.addLine(activity.getString(R.string.score_msg_K_0));
        l.addLine(activity.getString(R.string.score_msg_L_0));
        m.addLine(activity.getString(R.string.score_msg_M_0));
        n.addLine(activity.getString(R.string.score_msg_N_0));
        o.addLine(activity.getString(R.string.score_msg_O_0));
        p.addLine(activity.getString(R.string.score_msg_P_0));
        q.addLine(activity.getString(R.string.score_msg_Q_0));
        r.addLine(activity.getString(R.string.score_msg_R_0));
        s.addLine(activity.getString(R.string.score_msg_S_0));
        t.addLine(activity.getString(R.string.score_msg_T_0));
        u.addLine(activity.getString(R.string.score_msg_U_0));
        v.addLine(activity.getString(R.string.score_msg_V_0));
        w.addLine(activity.getString(R.string.score_msg_W_0));
        x.addLine(activity.getString(R.string.score_msg_X_0));
        y.addLine(activity.getString(R.string.score_msg_Y_0));
        z.addLine(activity.getString(R.string.score_msg_Z_0));
        a2.addLine(activity.getString(R.string.score_msg_A2_0));
        b2.addLine(activity.getString(R.string.score_msg_B2_0));
        c2.addLine(activity.getString(R.string.score_msg_C2_0));
        d2.addLine(activity.getString(R.string.score_msg_D2_0));
        e2.addLine(activity.getString(R.string.score_msg_E2_0));
        f2.addLine(activity.getString(R.string.score_msg_F2_0));
        g2.addLine(activity.getString(R.string.score_msg_G2_0));
        h2.addLine(activity.getString(R.string.score_msg_H2_0));
        i2.addLine(activity.getString(R.string.score_msg_I2_0));
        j2.addLine(activity.getString(R.string.score_msg_J2_0));
        k2.addLine(activity.getString(R.string.score_msg_K2_0));
        l2.addLine(activity.getString(R.string.score_msg_L2_0));
        m2.addLine(activity.getString(R.string.score_msg_M2_0));
        n2.addLine(activity.getString(R.string.score_msg_N2_0));
        o2.addLine(activity.getString(R.string.score_msg_O2_0));
        p2.addLine(activity.getString(R.string.score_msg_P2_0));
        q2.addLine(activity.getString(R.string.score_msg_Q2_0));
        r2.addLine(activity.getString(R.string.score_msg_R2_0));
        s2.addLine(activity.getString(R.string.score_msg_S2_0));
        t2.addLine(activity.getString(R.string.score_msg_T2_0));
        u2.addLine(activity.getString(R.string.score_msg_U2_0));
        v2.addLine(activity.getString(R.string.score_msg_V2_0));
        w2.addLine(activity.getString(R.string.score_msg_W2_0));
        x2.addLine(activity.getString(R.string.score_msg_X2_0));
        y2.addLine(activity.getString(R.string.score_msg_Y2_0));
        z2.addLine(activity.getString(R.string.score_msg_Z2_0));
        none.addLine(activity.getString(R.string.score_msg_101));

        // Keys come from getSymbol, so if two TileTypes shared a symbol only the later pool would
        // stay in the map. A TileType not registered here has no pool, and pickMessage throws on
        // it.
        messagePools.put(TileType.A.getSymbol(), a);
        messagePools.put(TileType.B.getSymbol(), b);
        messagePools.put(TileType.C.getSymbol(), c);
        messagePools.put(TileType.D.getSymbol(), d);
        messagePools.put(TileType.E.getSymbol(), e);
        messagePools.put(TileType.F.getSymbol(), f);
        messagePools.put(TileType.G.getSymbol(), g);
        messagePools.put(TileType.H.getSymbol(), h);
        messagePools.put(TileType.I.getSymbol(), i);
        messagePools.put(TileType.J.getSymbol(), j);
        messagePools.put(TileType.K.getSymbol(), k);
        messagePools.put(TileType.L.getSymbol(), l);
        messagePools.put(TileType.M.getSymbol(), m);
        messagePools.put(TileType.N.getSymbol(), n);
        messagePools.put(TileType.O.getSymbol(), o);
        messagePools.put(TileType.P.getSymbol(), p);
        messagePools.put(TileType.Q.getSymbol(), q);
        messagePools.put(TileType.R.getSymbol(), r);
        messagePools.put(TileType.S.getSymbol(), s);
        messagePools.put(TileType.T.getSymbol(), t);
        messagePools.put(TileType.U.getSymbol(), u);
        messagePools.put(TileType.V.getSymbol(), v);
        messagePools.put(TileType.W.getSymbol(), w);
        messagePools.put(TileType.X.getSymbol(), x);
        messagePools.put(TileType.Y.getSymbol(), y);
        messagePools.put(TileType.Z.getSymbol(), z);
        messagePools.put(TileType.A2.getSymbol(), a2);
        messagePools.put(TileType.B2.getSymbol(), b2);
        messagePools.put(TileType.C2.getSymbol(), c2);
        messagePools.put(TileType.D2.getSymbol(), d2);
        messagePools.put(TileType.E2.getSymbol(), e2);
        messagePools.put(TileType.F2.getSymbol(), f2);
        messagePools.put(TileType.G2.getSymbol(), g2);
        messagePools.put(TileType.H2.getSymbol(), h2);
        messagePools.put(TileType.I2.getSymbol(), i2);
        messagePools.put(TileType.J2.getSymbol(), j2);
        messagePools.put(TileType.K2.getSymbol(), k2);
        messagePools.put(TileType.L2.getSymbol(), l2);
        messagePools.put(TileType.M2.getSymbol(), m2);
        messagePools.put(TileType.N2.getSymbol(), n2);
        messagePools.put(TileType.O2.getSymbol(), o2);
        messagePools.put(TileType.P2.getSymbol(), p2);
        messagePools.put(TileType.Q2.getSymbol(), q2);
        messagePools.put(TileType.R2.getSymbol(), r2);
        messagePools.put(TileType.S2.getSymbol(), s2);
        messagePools.put(TileType.T2.getSymbol(), t2);
        messagePools.put(TileType.U2.getSymbol(), u2);
        messagePools.put(TileType.V2.getSymbol(), v2);
        messagePools.put(TileType.W2.getSymbol(), w2);
        messagePools.put(TileType.X2.getSymbol(), x2);
        messagePools.put(TileType.Y2.getSymbol(), y2);
        messagePools.put(TileType.Z2.getSymbol(), z2);
        // TileType.None gets its own pool, so a None record gets a message. A null record is
        // different: pickMessage handles it before any lookup.
        messagePools.put(TileType.None.getSymbol(), none);
    }
}
