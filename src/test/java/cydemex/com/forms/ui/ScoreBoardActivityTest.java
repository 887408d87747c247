/*
 * Checks that the score board lists users with their points, and that its adapter keeps the
 * default icon in a row rebound to an entry without an avatar. openList signs in, starts the
 * activity and waits for the adapter, which is set only once the scores arrive.
 */
package cydemex.com.forms.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydemex.model.ScoreBoard;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.form.ViewIds;
import common.data.core.util.JsonUtils;
import cydemex.com.forms.ui.adapters.ScoreBoardAdapter;

public class ScoreBoardActivityTest extends FormsTest {

    /** Signs in, opens the score board and returns its list once the scores have come. */
    private RecyclerView openList() throws Exception {
        signIn("usuario@metro.example", "Usuario2024");
        ScoreBoardActivity scores = Robolectric.setupActivity(ScoreBoardActivity.class);
        RecyclerView list = scores.findViewById(ViewIds.my_recycler_view);
        waitUntil(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void listsUsersWithTheirPoints() throws Exception {
        RecyclerView list = openList();
        // Five entries are expected, the first with 620 points.
        assertEquals(5, list.getAdapter().getItemCount());
        // Cards exist only after a layout; before it getChildAt(0) would be null.
        layOut(list);
        View first = list.getChildAt(0);
        assertEquals("Olga Operadora", ((TextView) first.findViewById(ViewIds.text_name)).getText().toString());
        assertEquals("620", ((TextView) first.findViewById(ViewIds.text_point)).getText().toString());
    }

    @Test
    public void aRowReboundToAnEntryWithoutAvatarKeepsTheDefaultIcon() throws Exception {
        RecyclerView list = openList();
        // The second entry has no avatar key at all.
        ScoreBoard[] two = JsonUtils.fromJson("[{\"name\": \"Ana\", \"avatar\": \"https://assets.example/images/avatar-ana.png\", \"points\": 90},"
                + " {\"name\": \"Luis\", \"points\": 80}]", ScoreBoard[].class);
        // The screen's list only serves as the parent the holders are created in.
        assertReboundRowKeepsItsIcon(new ScoreBoardAdapter(Arrays.asList(two)), list);
    }
}
