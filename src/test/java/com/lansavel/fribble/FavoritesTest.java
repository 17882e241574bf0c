/*
 * Robolectric tests of the favorites feature. The heart on the bottom bar adds or removes the
 * active game in the stored set "fribbleFavoriteGames", and adding a second favorite can bring up
 * the rate dialog. The favorites sheet, opened from the bar, lists favorites and recent games,
 * filters them by search, switches games on a tap and deletes a row once it is swiped open. The
 * helpers seed preferences before launch, read back what the activity stored, and find rows and
 * dialogs, so each test must seed first and launch or open the sheet after.
 */
package com.lansavel.fribble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavel.fribble.Model.Data.User;
import com.lansavel.fribble.Model.Game.Games;
import com.lansavel.fribble.View.Controllers.Game.GameController;
import com.lansavel.fribble.View.Dialogs.DialogRate;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class FavoritesTest extends AppTest {

    @Test
    public void heartTogglesActiveGameWithIconAndSnack() {
        // No game is stored, so the launch makes blocksPuzzle the active game; the heart acts on
        // it.
        GameController game = launchGame();
        View heart = game.binding.bottomBar.binding.buttonFavorite;
        ImageView icon = heart.findViewById(R.id.icon);

        heart.performClick();
        // Running the looper lets the posted icon change and snack finish before they are read.
        run(100);
        assertEquals(Set.of("blocksPuzzle"), stored());
        assertEquals(R.drawable.ic_heart_fill, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("Blocks Puzzle added to favorites", snack());

        heart.performClick();
        run(100);
        assertEquals(Set.of(), stored());
        assertEquals(R.drawable.ic_heart, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("Blocks Puzzle removed from favorites", snack());
        // The set was empty before this add; the next test, which seeds another favorite first, is
        // the one where the dialog appears.
        assertNull(rateDialog());
    }

    @Test
    public void rateDialogComesOnceAndYesOpensStoreApp() {
        // Seeded before launchGame, since the stored set is read from preferences when the
        // activity starts.
        favorites("colorUp");
        GameController game = launchGame();
        View heart = game.binding.bottomBar.binding.buttonFavorite;
        // A resolvable activity for the market: URI, so the yes button finds a store app to hand
        // the listing to.
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "StoreActivity";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.android.vending";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lansavel.fribble")), store);

        heart.performClick();
        run(300);
        DialogRate dialog = rateDialog();
        assertTrue(dialog.getDialog().isShowing());
        dialog.requireView().findViewById(R.id.yes).performClick();
        run(300);

        assertTrue(User.didRateApp(activity));
        // getNextStartedActivity removes the intent it returns, so later checks see only newer
        // starts.
        Intent listing = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.vending", listing.getComponent().getPackageName());
        assertEquals("market://details?id=com.lansavel.fribble", listing.getDataString());

        // Two taps remove blocksPuzzle and add it back; the set ends with both games, and having
        // rated already, no second dialog comes.
        heart.performClick();
        heart.performClick();
        run(300);
        assertEquals(Set.of("colorUp", "blocksPuzzle"), stored());
        assertNull(rateDialog());
    }

    @Test
    public void rateYesWithoutStoreAppOpensWebListingAndNoDismisses() {
        favorites("colorUp");
        GameController game = launchGame();
        // No resolve info is registered here, so yes has no store app for the market: URI and the
        // web listing is opened instead.
        game.binding.bottomBar.binding.buttonFavorite.performClick();
        run(300);
        rateDialog().requireView().findViewById(R.id.yes).performClick();
        run(300);
        assertEquals("https://play.google.com/store/apps/details?id=com.lansavel.fribble",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Shown directly, since the app has just been rated and another heart tap would not bring
        // the dialog back.
        DialogRate.show(activity);
        run(300);
        rateDialog().requireView().findViewById(R.id.no).performClick();
        run(300);
        assertNull(rateDialog());
        // Null, because the web listing's intent was already taken and no starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(events().contains("logEvent appNotRated {}"));
    }

    @Test
    public void sheetListsFavoritesAndRecentsAndSearchFilters() {
        favorites("colorUp", "hue");
        // Recents are stored as one string of names between brackets, separated by commas.
        activityPreferences().edit().putString("recentGames", "[colorUp,hue,blocksPuzzle]").commit();
        View sheet = openSheet();

        RecyclerView list = sheet.findViewById(R.id.recycler_favorites);
        RecyclerView recents = sheet.findViewById(R.id.recycler_recents);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(3, recents.getAdapter().getItemCount());
        // Row 0 is blocksPuzzle, the last name in the stored string, whose label breaks its title
        // over two lines.
        assertEquals("Blocks\nPuzzle", label(recents, 0));

        ((EditText) sheet.findViewById(R.id.search)).setText("hue");
        run(300);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Hue", label(list, 0));
    }

    @Test
    public void longListScrollsToTheOffsetAsked() {
        // Every game is a favorite, so the list grows long enough to scroll.
        favorites(Arrays.stream(Games.values()).map(Games::name).toArray(String[]::new));
        RecyclerView list = openSheet().findViewById(R.id.recycler_favorites);

        activity.manager.animation.scrollTo(list, 100);
        // A second lets the scroll animation end; the offset must then be exactly 100 px.
        run(1000);
        assertEquals(100, list.computeVerticalScrollOffset());
    }

    @Test
    public void tappingFavoriteOrRecentSwitchesGame() {
        favorites("colorUp", "hue");
        activityPreferences().edit().putString("recentGames", "[colorUp,hue,blocksPuzzle]").commit();
        View sheet = openSheet();
        RecyclerView list = sheet.findViewById(R.id.recycler_favorites);

        // The click is taken by the row's main child rather than by the row itself.
        row(list, "Hue").findViewById(R.id.main).performClick();
        run(100);
        assertEquals(Games.hue, activity.model.activeGame.getValue());
        assertTrue(events().contains("logEvent gameStarted {item_id=hue}"));
        run(1000);
        // The sheet is hidden only after its closing animation, hence the longer run.
        assertEquals(View.INVISIBLE, sheet.getVisibility());

        // activity is set by now, so openSheet reopens the sheet without launching again.
        sheet = openSheet();
        RecyclerView recents = sheet.findViewById(R.id.recycler_recents);
        // A recents row takes the click on its own view.
        row(recents, "Color\nUp").performClick();
        run(100);
        assertEquals(Games.colorUp, activity.model.activeGame.getValue());
        assertTrue(events().contains("logEvent gameStarted {item_id=colorUp}"));
    }

    @Test
    public void swipingRowOpenAndTappingDeleteRemovesFavorite() {
        favorites("colorUp", "hue");
        View sheet = openSheet();
        RecyclerView list = sheet.findViewById(R.id.recycler_favorites);
        View row = row(list, "Hue");

        // The delete button can only be tapped once the row has been swiped open.
        swipeOpen(row);
        row.findViewById(R.id.swipeToDelete_button).performClick();
        run(1000);

        assertEquals(Set.of("colorUp"), stored());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void emptySheetAddsActiveGameAndDismissCloses() {
        // Nothing is seeded, so the sheet shows its empty layout.
        View sheet = openSheet();
        View empty = sheet.findViewById(R.id.layout_no_items);
        assertEquals(View.VISIBLE, empty.getVisibility());
        ((EditText) sheet.findViewById(R.id.search)).setText("a");
        run(300);
        assertEquals(View.VISIBLE, empty.getVisibility());

        // The empty layout's button adds the active game, blocksPuzzle, to favorites.
        empty.findViewById(R.id.button).performClick();
        run(1000);
        assertEquals(Set.of("blocksPuzzle"), stored());
        assertEquals(1, ((RecyclerView) sheet.findViewById(R.id.recycler_favorites)).getAdapter().getItemCount());
        ImageView heart = activity.controller.binding.bottomBar.binding.buttonFavorite.findViewById(R.id.icon);
        // The bar's heart fills too, so sheet and bar stay in step.
        assertEquals(R.drawable.ic_heart_fill, shadowOf(heart.getDrawable()).getCreatedFromResId());

        sheet.findViewById(R.id.button_dismiss).performClick();
        run(1000);
        assertEquals(View.INVISIBLE, sheet.getVisibility());
    }

    @Test
    public void searchNeedsThreeLettersMatchesEachWordAndShowsAllWithoutMatch() {
        favorites("colorUp", "colorMatch", "hue");
        View sheet = openSheet();
        EditText search = sheet.findViewById(R.id.search);
        RecyclerView list = sheet.findViewById(R.id.recycler_favorites);

        // Counts are read with no run, so the filter applies as soon as the text changes. Two
        // letters are under the minimum, so all 3 show.
        search.setText("co");
        assertEquals(3, list.getAdapter().getItemCount());
        // "color" matches colorUp and colorMatch: 2.
        search.setText("color");
        assertEquals(2, list.getAdapter().getItemCount());
        // Each word is matched on its own: "hue" finds Hue and "match" finds Color Match, giving
        // 2.
        search.setText("hue match");
        assertEquals(2, list.getAdapter().getItemCount());
        // No game matches "chess", so the whole list of 3 shows rather than an empty one.
        search.setText("chess");
        assertEquals(3, list.getAdapter().getItemCount());
    }

    /** Opens the favorites sheet from the bottom bar; returns its content (main). */
    private View openSheet() {
        // Launches only when the test has not done so already, so seeded tests can open the sheet
        // directly.
        if (activity == null) {
            launchGame();
        }
        activity.controller.binding.bottomBar.binding.buttonFavorites.performClick();
        // 1.5 s covers the sheet's opening animation before its visibility is checked.
        run(1500);
        // The sheet's content is the first child of the favorites container.
        View main = activity.controller.binding.favorites.getChildAt(0);
        assertEquals(View.VISIBLE, main.getVisibility());
        return main;
    }

    private void favorites(String... games) {
        // Replaces the whole stored set with these names; order is lost in the HashSet.
        activityPreferences().edit().putStringSet("fribbleFavoriteGames", new HashSet<>(Arrays.asList(games))).commit();
    }

    private Set<String> stored() {
        // Reads through the activity's preferences, so it sees what the app wrote; it is empty
        // when nothing is stored.
        return activity.sharedPreferences.getStringSet("fribbleFavoriteGames", new HashSet<>());
    }

    private DialogRate rateDialog() {
        // Scans the attached fragments; null means the dialog was never shown or has been
        // dismissed.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogRate) {
                return (DialogRate) fragment;
            }
        }
        return null;
    }

    private static String label(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so only rows
        // on screen can be read.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.label)).getText().toString();
    }

    private static View row(RecyclerView list, String label) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            if (label(list, position).equals(label)) {
                return list.findViewHolderForAdapterPosition(position).itemView;
            }
        }
        // Fails the test when no laid-out row carries the label.
        throw new AssertionError("no row " + label);
    }

    /** A finger drags the row toward the start and lets go. */
    private static void swipeOpen(View row) {
        // All events share one down time, which marks them as one gesture.
        long time = SystemClock.uptimeMillis();
        // The finger starts 10 px inside the row's right edge, halfway down.
        float x = row.getWidth() - 10f;
        float y = row.getHeight() / 2f;
        row.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            // Ten moves of 25 px, 10 ms apart, carry the finger 250 px left by 100 ms.
            row.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, x - step * 25, y, 0));
        }
        // The finger lifts at 120 ms, 250 px from where it started.
        row.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, x - 250, y, 0));
    }
}
