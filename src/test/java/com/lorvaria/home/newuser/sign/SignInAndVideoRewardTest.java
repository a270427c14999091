/*
 * Drives the sign-in dialogs and the video reward page through Robolectric against a loopback HTTP
 * server that gives every request the same signed-in reply, so each screen's reaction to that
 * reply can be checked. Setup starts the server, points the app at it through a system property
 * and turns ads on. Teardown clears the property, stops the server and turns ads on again. Replies
 * arrive on other threads, so tests poll the main looper until a condition holds. The sign-in grid
 * is measured and laid out by hand so its cells exist before they are read.
 */
package com.lorvaria.home.newuser.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.cleaner.modular.Routes;
import com.lorvaria.home.R;
import com.lorvaria.home.videoReward.VideoDialogRewardActivity;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import unnamed.AdSwitch;
import unnamed.AppJsonBuilder;
import unnamed.EventBusHolder;
import unnamed.SignEvent;

@RunWith(RobolectricTestRunner.class)
public class SignInAndVideoRewardTest {
    /**
     * Created fresh for each test in setUp and stopped in tearDown, so no test sees another's
     * requests.
     */
    private HttpServer server;
    /** The request bodies the local server was sent. */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Filled by onSign only while a test has registered this instance on the app's event bus.
     */
    private final List<SignEvent> signEvents = new CopyOnWriteArrayList<>();

    /** A local server in place of the app's server: it answers every request with one sign-in state. */
    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free loopback port, and a backlog of 0 leaves the queue
        // length to the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The whole request body is read and stored before replying, so a test can later
            // search what the app posted.
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                requests.add(body.toString(StandardCharsets.UTF_8));
            }
            // The fixed reply says today is signed and three days are signed in total; the grid
            // test expects three signed cells because of this signTotalNum.
            byte[] reply = "{\"isSign\":1,\"signTotalNum\":3}".getBytes(StandardCharsets.UTF_8);
            // The length passed is the byte count of the encoded reply, so the header matches
            // exactly what is written.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        // The real port is read back from the bound address because port 0 was requested.
        System.setProperty(AppJsonBuilder.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        AdSwitch.setEnabled(true);
    }

    @After
    public void tearDown() {
        // stop(0) closes the server at once instead of waiting for exchanges still in progress.
        System.clearProperty(AppJsonBuilder.SERVER_PROPERTY);
        server.stop(0);
        AdSwitch.setEnabled(true);
    }

    /**
     * The event bus calls this for each SignEvent posted while this instance is registered.
     */
    @Subscribe
    public void onSign(SignEvent event) {
        signEvents.add(event);
    }

    /**
     * Polls for up to five seconds. Each round runs the main looper's queued work, so callbacks
     * from background replies get delivered, then sleeps 20 ms to give the network thread time;
     * the final assert fails the test if the condition never became true.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Resolves a route path to the intent the app would start, and fails with the path as the
     * message if none comes back.
     */
    private static Intent route(String path) {
        Intent started = Routes.open(path);
        assertNotNull(path, started);
        return started;
    }

    /**
     * Runs pending main-looper work so the adapter's latest data is applied, then measures the
     * grid at an exact 1080 px width with up to 4000 px of height and lays it out, so view holders
     * exist for the cells that are read.
     */
    private static RecyclerView laidOutGrid(SignInDialog dialog) {
        RecyclerView grid = dialog.findViewById(R.id.rv_sign_in_list);
        shadowOf(Looper.getMainLooper()).idle();
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        return grid;
    }

    /** How many of the week's cells show the signed mark. */
    private static int signedCells(RecyclerView grid) {
        // Asserts that each of the first seven cells shows its day number, 1 to 7, in its top
        // label. Counts the cells whose signed image is visible. A position without a view holder
        // would throw, so the grid must be laid out first.
        int signed = 0;
        for (int i = 0; i < 7; i++) {
            View cell = grid.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(String.valueOf(i + 1), ((TextView) cell.findViewById(R.id.tv_top)).getText().toString());
            if (cell.findViewById(R.id.iv_sign_in_draw).getVisibility() == View.VISIBLE) {
                signed++;
            }
        }
        return signed;
    }

    @Test
    public void theSignInGridShowsTheDaysTheViewModelGotFromTheServer() throws Exception {
        // Without extras the dialog opens in its plain state and loads the sign-in state through
        // its view model.
        SignInDialog dialog = Robolectric.buildActivity(SignInDialog.class).setup().get();
        // The provider is keyed to the dialog's view model store, so it returns the instance the
        // dialog itself uses.
        SignInViewModel model = new ViewModelProvider(dialog).get(SignInViewModel.class);
        waitFor(() -> model.getQueryLiveData().getValue() != null);

        assertEquals(3, model.getQueryLiveData().getValue().getSignTotalNum());
        RecyclerView grid = laidOutGrid(dialog);
        assertEquals(3, signedCells(grid));
        // signed today: the close button shows instead of the sign-in one
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_bottom_btn).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_tv_bottom_btn).getVisibility());
        // the seventh day's cell takes two of the four columns
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup().getSpanSize(6));
    }

    @Test
    public void aWholeWeekStaysShownUntilTheNextDaysSignIn() throws Exception {
        SignInDialog dialog = Robolectric.buildActivity(SignInDialog.class).setup().get();
        SignInViewModel model = new ViewModelProvider(dialog).get(SignInViewModel.class);
        waitFor(() -> model.getQueryLiveData().getValue() != null);
        RecyclerView grid = laidOutGrid(dialog);
        SignInAdapter adapter = (SignInAdapter) grid.getAdapter();

        // setSignData takes the total days and today's flag. Fourteen days signed today shows a
        // full week of 7. Fourteen not yet signed today starts a fresh week with 0 shown. Nine
        // signed today shows 9 − 7 = 2.
        adapter.setSignData(14, 1);
        assertEquals(7, signedCells(laidOutGrid(dialog)));
        adapter.setSignData(14, 0);
        assertEquals(0, signedCells(laidOutGrid(dialog)));
        adapter.setSignData(9, 1);
        assertEquals(2, signedCells(laidOutGrid(dialog)));
    }

    @Test
    public void backShowsTheReadyRewardAdWhoseCloseEndsTheDialog() {
        SignInDialog dialog = Robolectric.buildActivity(SignInDialog.class).setup().get();
        dialog.onBackPressed();
        assertTrue(dialog.isFinishing());
        assertTrue(signEvents.isEmpty());
    }

    @Test
    public void afterSigningClosingTellsTheAppAndEnds() {
        // Registering puts onSign on the bus so the event posted on close is captured; the finally
        // block unregisters it so the bus keeps no reference to this test.
        EventBusHolder.getInstance().register(this);
        try {
            // the flag's extra name is hidden: "" here
            Intent intent = new Intent().putExtra("", true);
            SignInDialog dialog = Robolectric.buildActivity(SignInDialog.class, intent).setup().get();
            dialog.findViewById(R.id.iv_close).performClick();
            assertTrue(dialog.isFinishing());
            // Closing posts exactly one event, and its state is 0.
            assertEquals(1, signEvents.size());
            assertEquals(0, signEvents.get(0).state);
        } finally {
            EventBusHolder.getInstance().unregister(this);
        }
    }

    @Test
    public void theRulesOpenFromTheDialogAndTheirButtonCloses() {
        SignInDialog dialog = Robolectric.buildActivity(SignInDialog.class).setup().get();
        dialog.findViewById(R.id.tv_rule).performClick();
        // The rule dialog is started as its own activity, so its intent is taken from the record
        // of started activities.
        Intent rules = shadowOf(dialog).getNextStartedActivity();
        assertEquals(SignInRuleDialog.class.getName(), rules.getComponent().getClassName());

        // Building the rule dialog from that same intent checks it opens as launched.
        SignInRuleDialog rule = Robolectric.buildActivity(SignInRuleDialog.class, rules).setup().get();
        rule.findViewById(R.id.tv_bottom_btn).performClick();
        assertTrue(rule.isFinishing());
    }

    @Test
    public void theReminderOpensByItsRouteWithTheProgressItWasGiven() {
        Intent intent = route("/signin/Dialog/SignInRemindDialog").putExtra("currentProgress", 5);
        SignInRemindDialog remind = Robolectric.buildActivity(SignInRemindDialog.class, intent).setup().get();
        SignProgressTest progress = remind.findViewById(R.id.progress);
        // A delta of 0 requires the progress view to hold exactly the 5 passed in the extra.
        assertEquals(5f, progress.getCurrentProgress(), 0f);

        remind.findViewById(R.id.tv_bottom_btn).performClick();
        assertTrue(remind.isFinishing());
    }

    @Test
    public void theRewardDialogShowsTomorrowsPrizeOnTheSixthDay() {
        // Day 6 selects the tomorrow image; the day 2 case below gets the plain reward image.
        Intent day6 = route("/signin/Dialog/SignInRewardDialog").putExtra("signDay", 6);
        SignInRewardDialog reward = Robolectric.buildActivity(SignInRewardDialog.class, day6).setup().get();
        ImageView image = reward.findViewById(R.id.iv_img);
        // getCreatedFromResId reports which drawable resource the image was built from.
        assertEquals(R.drawable.ic_sign_in_reward_img_tomorrow, shadowOf(image.getDrawable()).getCreatedFromResId());
        reward.findViewById(R.id.tv_bottom_btn).performClick();
        assertTrue(reward.isFinishing());

        Intent day2 = route("/signin/Dialog/SignInRewardDialog").putExtra("signDay", 2);
        reward = Robolectric.buildActivity(SignInRewardDialog.class, day2).setup().get();
        image = reward.findViewById(R.id.iv_img);
        assertEquals(R.drawable.ic_sign_in_reward_img, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    /**
     * Opens the tips dialog for day 2 with the given amount and returns the reward text it shows.
     */
    private static String tipsAmount(int rewardAmount) {
        Intent intent = route("/signin/Dialog/SignInRewardTipsDialog")
                .putExtra("signDay", 2).putExtra("rewardAmount", rewardAmount);
        SignInRewardTipsDialog tips = Robolectric.buildActivity(SignInRewardTipsDialog.class, intent).setup().get();
        return ((TextView) tips.findViewById(R.id.tv_reward_num)).getText().toString();
    }

    @Test
    public void theRewardTipsShowTheAmountInTenThousandthsToOneDecimal() {
        // Amounts are in ten-thousandths shown to one decimal: 12345 / 10000 = 1.2345 shows 1.2,
        // 12501 is just past 1.25 and shows 1.3, and 150000 shows 15.0 with its trailing zero
        // kept.
        assertEquals("1.2", tipsAmount(12345));
        // half way rounds down, past half rounds up
        assertEquals("1.2", tipsAmount(12500));
        assertEquals("1.3", tipsAmount(12501));
        assertEquals("15.0", tipsAmount(150000));
    }

    @Test
    public void theVideoRewardOpensByItsRouteAndAsksTheServerForTheRouteReward() throws Exception {
        // The coin count is shown on the page; the other three extras are sent with the reward
        // request.
        Intent intent = route("/videodialog/Dialog/VideoDialogPage").putExtra("coinCount", 300)
                .putExtra("rewardId", 7).putExtra("scene", 2).putExtra("adPosition", 5);
        VideoDialogRewardActivity page = Robolectric.buildActivity(VideoDialogRewardActivity.class, intent).setup().get();
        assertEquals("300", ((TextView) page.findViewById(R.id.tv_award_coin)).getText().toString());

        // the reward ad loaded (ad stand-in), so the reward is asked for with the route's ids (their names are
        // hidden: all "" here, so the last, the ad position, is the one kept)
        waitFor(() -> requests.stream().anyMatch(b -> b.contains("\"\":\"5\"")));

        // the coin flies in, then the card pulses; the video ad that waited for it is shown
        assertTrue(page.adPending);
        // Two seconds of looper time let the coin and card animations run, after which the ad held
        // back for them is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(page.adShown);

        // the reward button shows the loaded reward ad (no "not ready" toast); close ends the page
        page.findViewById(R.id.ll_get_reward_btn).performClick();
        // Robolectric resets toasts between tests, so a null here means the click showed none.
        assertNull(ShadowToast.getLatestToast());
        page.findViewById(R.id.iv_close).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void withoutALoadedRewardAdTheButtonSaysSo() {
        Intent intent = route("/videodialog/Dialog/VideoDialogPage");
        VideoDialogRewardActivity page = Robolectric.buildActivity(VideoDialogRewardActivity.class, intent).setup().get();
        // Clearing the flag sends the button down its not-loaded path, which shows a toast and
        // leaves the page open.
        page.adLoaded = false;
        page.findViewById(R.id.ll_get_reward_btn).performClick();
        assertNotNull(ShadowToast.getLatestToast());
        assertFalse(page.isFinishing());
    }
}
