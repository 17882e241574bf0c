/*
 * Lists the games and keeps their state and files. Play order and availability come from
 * comma-separated remote config values parsed into constants, while the active game, last shuffled
 * game, recent history and favorites live in shared preferences. next walks the remote order and
 * wraps around; previous steps back through the recent history and drops the current game from it.
 * Content arrives as zip archives, from assets or downloaded per game, and is extracted into a
 * folder named after the game in the external files directory, where urlFromAsset points.
 * createFolders runs first so writes find that folder.
 */
package com.lansavel.fribble.Model.Game;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.common.collect.ImmutableList;
import com.lansavel.fribble.MainActivity;
import com.lansavel.fribble.Model.Data.RemoteData;
import com.lansavel.fribble.Model.Data.User;
import com.lansavel.fribble.Model.Data.Utils;
import com.lansavel.fribble.Model.Features.SettingType;
import com.lansavel.fribble.Model.Functionality.Helper;
import com.lansavel.fribble.Model.Functionality.Languages;
import com.lansavel.fribble.Model.Services.APIClient;
import com.lansavel.fribble.Model.Services.Interface;
import com.lansavel.fribble.R;
import com.lansavel.fribble.View.Dialogs.DialogRate;
import com.lansavel.fribble.View.Snacks.Types.ErrorSnacks;
import com.lansavel.fribble.View.Snacks.Types.SuccessSnacks;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public enum Games {
    blocksPuzzle,
    bubbleShooter,
    bubbleSort,
    brickBreaker,
    chargeIt,
    colorMatch,
    colorUp,
    colorValley,
    dropTheNumber,
    housePaint,
    hue,
    liquidSort,
    mathUp,
    make7,
    match3d,
    mazeFill,
    neon2048,
    numberSnake,
    ojello,
    onet,
    paperFold,
    pipeConnect,
    riseUp,
    snakeColorBreak,
    tangram,
    ten,
    tileMatch,
    towerBlocks,
    wordConnect,
    howToLoot;

    public static Games shuffle(MainActivity activity){
        // Reads the last shuffled game, defaulting to the first in the remote order, and returns
        // the one after it. Nothing is saved here; setActive with isShuffled true records the
        // choice. Example: with order [hue, ten, onet] and ten stored, the result is onet, and
        // onet stored gives hue.
        Games previous = parse(activity.sharedPreferences.getString("shuffledGame", Games.order(activity).get(0).name()));
        return previous.next(activity);
    }

    /**
     * With secondaryGame null, any game may come back, including activeGame. Otherwise a pick
     * equal to activeGame moves to slot 1 and one equal to secondaryGame to slot 2, or to slot 1
     * when slot 2 holds activeGame, so at least three available games are needed.
     */
    public static Games randomGame(MainActivity activity, Games activeGame, Games secondaryGame){
        // The list is new on each call, so shuffling it affects nothing else. Example: available
        // is shuffled to [hue, onet, ten], with active hue and secondary onet. hue is active, so
        // onet is taken; onet is secondary, and slot 2 holds ten, which is not active, so ten
        // comes back.
        ArrayList<Games> games = available(activity);
        Collections.shuffle(games);
        Games picked = games.get(0);
        if (secondaryGame == null) {
            return picked;
        } else if (picked == activeGame) {
            picked = games.get(1);
        }
        if (picked == secondaryGame) {
            return games.get(games.get(2) == activeGame ? 1 : 2);
        }
        return picked;
    }

    /**
     * Position in declaration order, equal to ordinal().
     */
    public int index(){
        ArrayList<Games> values = new ArrayList<>(Arrays.asList(Games.values()));
        return values.indexOf(this);
    }

    public static ArrayList<Games> recentGames(MainActivity activity){
        String games = activity.sharedPreferences.getString("recentGames", "");
        // "[]" is what an emptied list stores, for instance after previous removes the only entry.
        if (games.isEmpty() || games.equals("[]")) {
            return new ArrayList<>();
        }
        // Splitting on bare commas works because setActive stores the list without spaces. Each
        // name is parsed, so an unknown one becomes liquidSort.
        return Arrays.stream(games.replace("[", "").replace("]", "").split(",")).map(Games::parse).collect(Collectors.toCollection(ArrayList::new));
    }

    public void setActive(MainActivity activity){
        setActive(activity, false);
    }

    public void setActive(MainActivity activity, boolean isShuffled){
        ArrayList<Games> recentGames = recentGames(activity);
        // Removing this game first moves a replayed game to the end, so the history holds no
        // repeats and ends with the newest.
        recentGames.removeIf((game) -> game == this);
        // Caps the history at ten: with ten stored, the oldest entry at index 0 goes before this
        // game is appended.
        if (recentGames.size() > 9) recentGames.remove(0);
        recentGames.add(this);
        // Example: a list printing as "[hue, ten]" is stored as "[hue,ten]", the form recentGames
        // splits.
        activity.sharedPreferences.edit().putString("recentGames", recentGames.toString().replace(", ",",")).apply();
        activity.sharedPreferences.edit().putString("activeGame", name()).apply();
        if (isShuffled) activity.sharedPreferences.edit().putString("shuffledGame", name()).apply();
    }

    public static Games activeGame(MainActivity activity){
        // With nothing stored, the first game in the remote order is used; an unrecognised stored
        // name parses to liquidSort.
        Games stored = parse(activity.sharedPreferences.getString("activeGame", Games.order(activity).get(0).name()));
        return stored == null ? Games.order(activity).get(0) : stored;
    }

    public static Games parse(String string) {
        for (Games game : Games.values()) {
            // string must be non-null, since it is lower-cased first. Matching ignores case but
            // not spaces, so " ten" from a spaced config list becomes liquidSort, the fallback for
            // anything unmatched.
            if (game.name().equalsIgnoreCase(string.toLowerCase())) {
                return game;
            }
        }
        return Games.liquidSort;
    }

    public Games next(MainActivity activity) {
        ArrayList<Games> order = order(activity);
        int index = order.indexOf(this);
        // Wraps around: for order [hue, ten, onet], onet leads to hue. A game missing from the
        // order has index -1, so it leads to the first entry.
        index = order.get(order.size() - 1).equals(this) ? -1 : index;
        index += 1;
        return order.get(index);
    }

    public Games previous(MainActivity activity) {
        ArrayList<Games> recents = recentGames(activity);
        int index = recents.indexOf(this);
        // Needs this game in the history. Example: with recents [hue, ten, onet], onet gives ten,
        // while hue sits at 0, is treated as 1 and so returns hue itself.
        index = index == 0 ? 1 : index;
        index -= 1;
        // A second copy is stored without this game, so leaving a game removes it from the
        // history. The return reads the first copy, so the index stays valid.
        ArrayList<Games> recentGames = recentGames(activity);
        recentGames.removeIf((game) -> game == this);
        activity.sharedPreferences.edit().putString("recentGames", recentGames.toString().replace(", ",",")).apply();
        return recents.get(index);
    }

    public static ArrayList<Games> available(MainActivity activity){
        // Same parsing as order(): unknown names become liquidSort. An empty config string still
        // gives one entry, since splitting it yields one empty name.
        return Arrays.stream(activity.manager.remoteConfig.config.getString(RemoteData.gamesAvailable.name()).split(",")).map(Games::parse).collect(Collectors.toCollection(ArrayList::new));
    }

    public static ArrayList<Games> order(MainActivity activity){
        return Arrays.stream(activity.manager.remoteConfig.config.getString(RemoteData.gameOrder.name()).split(",")).map(Games::parse).collect(Collectors.toCollection(ArrayList::new));
    }

    private final static String baseURL = "https://games.example/games/";

    public String urlFromAsset(MainActivity activity){
        boolean soundOn = SettingType.sound.get(activity);
        // Points at index.html extracted into this game's folder, passing the user's language and
        // the current sound setting. url() instead uses the remote base and always English.
        return "file://" + activity.getExternalFilesDir(null) + File.separator + name() + "/index.html?language=" + User.language(activity) + "&sound=" + (soundOn ? "on" : "off") + "&debug=off";
    }

    public String url(MainActivity activity){
        boolean soundOn = SettingType.sound.get(activity);
        return baseURL + this.name() + "/index.html?language=" + Languages.en.value + "&sound=" + (soundOn ? "on" : "off") + "&debug=off";
    }

    public int image(){
        // Drawables are found by lower-cased name: liquidSort maps to enum_games_liquidsort, and
        // thumb() adds _thumb. The title strings use the name as is, such as liquidSortVertical.
        return Helper.getResId("enum_games_" + name().toLowerCase(), R.drawable.class);
    }

    public int thumb(){
        return Helper.getResId("enum_games_" + name().toLowerCase() + "_thumb", R.drawable.class);
    }

    public int titleVertical() {
        return Helper.getResId(name() + "Vertical", R.string.class);
    }

    public String titleVertical(MainActivity activity){
        return activity.getString(titleVertical());
    }

    public int titleHorizontal() {
        return Helper.getResId(name() + "Horizontal", R.string.class);
    }

    public String titleHorizontal(MainActivity activity){
        return activity.getString(titleHorizontal());
    }

    public static ImmutableList<Games> items(){
        return ImmutableList.copyOf(Games.values());
    }

    public static void unzipFromAssets(Context context, Games game){
        createFolders(context);
        try {
            // The asset name is lower-cased, e.g. liquidsort.zip, but extraction goes to the
            // folder with the constant's own case. An asset that cannot be opened is only printed.
            InputStream inputStream = context.getAssets().open(game.name().toLowerCase()+".zip");
            unzip(context, game, inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void startDownloading(Context context){
        createFolders(context);
        // Starts one asynchronous request per constant, all at once. Each success is written and
        // extracted later inside its own callback.
        for (Games value : Games.values()) {
            downloadGame(context, value);
        }
    }

    private static void downloadGame(Context context, Games game){
        String url = "https://downloads.example/games/" + game.name() + ".zip";
        Interface server = APIClient.getClient().create(Interface.class);
        Call<ResponseBody> call = server.downloadFileWithDynamicUrlSync(url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // An error status or a transport failure is only logged, so the game's folder
                // keeps whatever it held before.
                if (response.isSuccessful()) {
                    Log.println(Log.ASSERT, "TAG", "server contacted and has file");
                    if (response.body() == null) {
                        return;
                    }
                    writeResponseBodyToDisk(context, response.body(), game);
                } else {
                    Log.println(Log.ASSERT, "TAG", "server contact failed " + response.errorBody() + " " + response.code() + " " + response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                Log.println(Log.ASSERT, "TAG", "error");
            }
        });
    }

    public static void createFolders(Context context){
        for (Games game : Games.values()) {
            File zip = new File(context.getExternalFilesDir(null), game.name());
            // A folder is rebuilt when it is missing, not a directory or not writable. delete
            // clears a plain file in the way, and mkdirs leaves an existing directory alone.
            if (!zip.exists() || !zip.isDirectory() || !zip.canWrite()) {
                zip.delete();
                zip.mkdirs();
            }
        }
    }

    private static void writeResponseBodyToDisk(Context context, ResponseBody body, Games game) {
        try {
            // The zip is saved inside the game's own folder as its name plus ".zip". That folder
            // must exist, or the write fails and the method returns before extracting.
            File file = new File(context.getExternalFilesDir(null) + File.separator + game.name() + File.separator + game.name() + ".zip");

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);

                // Copies in 4 KB chunks until read returns -1 at the end of the stream.
                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                }
                outputStream.flush();
            } catch (IOException ignored) {
                // A broken download or write is not unzipped.
                return;
            } finally {
                // An error while closing reaches the outer catch, which also skips extraction.
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException ignored) {
            return;
        }
        // Only reached after the whole body was written and both streams closed.
        unzip(context, game);
    }

    private static void unzip(Context context, Games game) {
        // PATH ends in a separator, so PATH plus the name and ".zip" is the file saved by
        // writeResponseBodyToDisk.
        String PATH = context.getExternalFilesDir(null) + File.separator + game.name() + File.separator;
        ZipInputStream zis = null;
        try {
            zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(PATH + game.name() + ".zip")));
            ZipEntry ze;
            int count;
            byte[] buffer = new byte[1024];
            while ((ze = zis.getNextEntry()) != null) {
                // Entry names lose their top-level folder
                String filename = ze.getName();
                // Example: "liquidSort/js/main.js" becomes "js/main.js", and a name without a
                // slash stays whole, since indexOf gives -1. The top entry "liquidSort/" becomes
                // empty, which resolves to the folder itself and so fails the check below.
                filename = filename.substring(filename.indexOf("/") + 1);
                File fmd = new File(PATH, filename);
                // Skip entries that would land outside the game folder
                if (!fmd.getCanonicalPath().startsWith(new File(PATH).getCanonicalPath() + File.separator)) continue;
                File dir = ze.isDirectory() ? fmd : fmd.getParentFile();
                if (dir == null) {
                    throw new NullPointerException("dir is null");
                }
                if (!dir.isDirectory()) {
                    if (!dir.mkdirs()) {
                        // FileNotFoundException is an IOException, so it is caught below and ends
                        // extraction, keeping files already written.
                        throw new FileNotFoundException("Invalid path: " + dir.getAbsolutePath());
                    }
                }
                if (ze.isDirectory()) continue;
                try (FileOutputStream fout = new FileOutputStream(fmd)) {
                    // read returns -1 at the end of the current entry, not of the archive, so the
                    // outer loop then moves on to the next entry.
                    while ((count = zis.read(buffer)) != -1) {
                        fout.write(buffer, 0, count);
                    }
                }
            }
        } catch (IOException ignored) {
        } finally {
            if (zis != null) {
                try {
                    zis.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static void unzipLocalGames(Context context) {
    }

    /**
     * Same entry handling as the private unzip, but reading the given stream, as unzipFromAssets
     * does; a change to one copy belongs in the other. Closing zis also closes the passed stream.
     */
    public static void unzip(Context context, Games game, InputStream inputStream) {
        String PATH = context.getExternalFilesDir(null) + File.separator + game.name() + File.separator;
        ZipInputStream zis = null;
        try {
            zis = new ZipInputStream(inputStream);
            ZipEntry ze;
            int count;
            byte[] buffer = new byte[1024];
            while ((ze = zis.getNextEntry()) != null) {
                // Entry names lose their top-level folder
                String filename = ze.getName();
                filename = filename.substring(filename.indexOf("/") + 1);
                File fmd = new File(PATH, filename);
                // Skip entries that would land outside the game folder
                if (!fmd.getCanonicalPath().startsWith(new File(PATH).getCanonicalPath() + File.separator)) continue;
                File dir = ze.isDirectory() ? fmd : fmd.getParentFile();
                if (dir == null) {
                    throw new NullPointerException("dir is null");
                }
                if (!dir.isDirectory()) {
                    if (!dir.mkdirs()) {
                        throw new FileNotFoundException("Invalid path: " + dir.getAbsolutePath());
                    }
                }
                if (ze.isDirectory()) continue;
                try (FileOutputStream fout = new FileOutputStream(fmd)) {
                    while ((count = zis.read(buffer)) != -1) {
                        fout.write(buffer, 0, count);
                    }
                }
            }
        } catch (IOException ignored) {
        } finally {
            if (zis != null) {
                try {
                    zis.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static ArrayList<Games> getFavorites(MainActivity activity){
        // Copied because the set getStringSet returns must not be modified. HashSet order is
        // unspecified, so favorites come back in no fixed order, and unknown names appear as
        // liquidSort.
        Set<String> strings = new HashSet<>(activity.sharedPreferences.getStringSet(Utils.sharedPreferencesFavoriteGamesKey, new HashSet<>()));
        ArrayList<Games> games = new ArrayList<>();
        for (String string : strings) {
            Games game = Games.parse(string);
            if (game != null) {
                games.add(game);
            }
        }
        return games;
    }

    public void toggleFavorite(MainActivity activity){
        Set<String> strings = new HashSet<>(activity.sharedPreferences.getStringSet(Utils.sharedPreferencesFavoriteGamesKey, new HashSet<>()));
        Bundle bundle = new Bundle();
        bundle.putString("item_id", name());
        if (strings.contains(name())) {
            strings.remove(name());
            activity.manager.analytics.logEvent("gameFavoritesRemoved", bundle);
            activity.manager.snack.show(ErrorSnacks.gameRemovedFromFavorites, this);
        } else {
            strings.add(name());
            activity.manager.analytics.logEvent("gameFavoritesAdded", bundle);
            activity.manager.snack.show(SuccessSnacks.gameAddedToFavorites, this);
        }
        // Writes the new copy, then tells the model the favorites changed.
        activity.sharedPreferences.edit().putStringSet(Utils.sharedPreferencesFavoriteGamesKey, strings).apply();
        activity.model.favoriteChanged(activity);
        // Once more than one favorite remains after the toggle, the rating dialog shows a single
        // time. The flag is set before showing, so later toggles return early. Example: adding a
        // second favorite makes the size 2.
        if (strings.size() > 1){
            if (User.didRateApp(activity)){
                return;
            }
            User.setDidRateApp(activity);
            DialogRate.show(activity);
        }
    }

    public boolean isFavorite(MainActivity activity){
        // The set is only read here, so it is used without a copy.
        Set<String> strings = activity.sharedPreferences.getStringSet(Utils.sharedPreferencesFavoriteGamesKey, new HashSet<>());
        return strings.contains(name());
    }
}
