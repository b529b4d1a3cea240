/*
 * Exercises the list pages opened from the profile tab rows by clicking through the real screens.
 * These are the reading record, messages, notes and reviews, tenants, the book grids and
 * downloads. Each test checks what the page shows and what the server state or the local download
 * store holds afterwards. open launches the host activity and clicks one MineFragment row, keeping
 * the tab in mine so a finished page can be reopened without relaunching. tab pulls a child
 * fragment out of a VpListFragment's presenter pages.
 */
package com.selmero.reader.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.dao.DownloadBookManager;
import com.selmero.reader.dao.bean.DownloadBook;
import com.selmero.reader.host.HostActivity;
import com.selmero.reader.host.Screens;
import com.selmero.reader.mine.fragment.DownloadFragment;
import com.selmero.reader.mine.fragment.MineFragment;
import com.selmero.reader.mine.fragment.VerticalListFragment;
import com.selmero.reader.mine.fragment.VpListFragment;
import com.selmero.reader.mine.presenter.UserHomePresenter;
import com.selmero.reader.model.bean.ChannelPage;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.server.Server;
import com.selmero.reader.ui.dialog.ShareOrMoreDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

/** The list pages behind the profile tab rows (消息, 下载, 笔记, 阅读记录, 机构). */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    private HostActivity activity;
    /**
     * Kept from open so a test can click a row again after finishing the page it opened.
     */
    private MineFragment mine;

    @Before
    public void seed() {
        Screens.reset();
        // Screens.reset does not touch DownloadBookManager, so every stored book is deleted here
        // to keep the tests apart.
        for (DownloadBook book : DownloadBookManager.getInstance().query_noState_books(-1)) {
            DownloadBookManager.getInstance().delete(book);
        }
    }

    private BaseFragment<?> open(Function<MineFragment, View> row) {
        activity = Screens.launch();
        mine = (MineFragment) activity.getTopPage();
        return Screens.click(row.apply(mine));
    }

    /**
     * A depth-first search that returns the first visible view, parent before children, that
     * passes test. The children of a hidden group are still searched.
     */
    private static View find(View view, Predicate<View> test) {
        if (view.getVisibility() == View.VISIBLE && test.test(view)) {
            return view;
        }
        // The loop condition ends at once for a view that is not a ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static BaseFragment<?> tab(BaseFragment<?> page, int index) {
        // Reads the page presenter's pages, takes the ChannelPage at index and asks its client for
        // the fragment; index 0 is the first tab.
        return ((ChannelPage) ((VpListFragment) page).getPresenter().pages.get(index)).mFragmentClient.getFragment();
    }

    private static List<String> texts(BaseFragment<?> page) {
        return Screens.texts(page.getView());
    }

    private static View popup() {
        // The manage menu is a popup window rather than a dialog, so it is read from the
        // application's latest popup.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static JSONArray rows(String key) {
        return Server.state().getJSONArray(key);
    }

    @Test
    public void readingRecordPagesThroughBooksAndOpensOne() {
        // 22 copies of the first book with new ids give 20 rows on the first page and 24 after the
        // next, which puts two seeded books beside the 22 added.
        for (int i = 0; i < 22; i++) {
            JSONObject book = (JSONObject) rows("books").getJSONObject(0).clone();
            book.put("bookId", "x" + i);
            rows("books").add(book);
        }
        BaseFragment<?> page = open(m -> m.recordItem);
        VerticalListFragment reading = (VerticalListFragment) tab(page, 0);
        assertEquals(20, reading.adapter.items.size());
        // Scrolling to row 19 and then far down reaches the end of the list, which loads the next
        // page; settle waits for its answer.
        reading.recyclerView.scrollToPosition(19);
        reading.recyclerView.scrollBy(0, 100000);
        Screens.settle();
        assertEquals(24, reading.adapter.items.size());
        assertTrue(texts(reading).contains("在读"));
        // The second tab lists 围城, and tapping it opens a page whose text names book b1003.
        assertTrue(texts(Screens.clickText(tab(page, 1).getView(), "围城")).toString().contains("book detail b1003"));
    }

    @Test
    public void messageTapMarksItReadOnTheServer() {
        BaseFragment<?> page = open(m -> m.messageItem);
        VerticalListFragment notices = (VerticalListFragment) tab(page, 0);
        // Opening a notice marks it read on the server, and the hoder5_msg_sign view in its row
        // goes GONE.
        Screens.clickText(notices.getView(), "寒假阅读打卡");
        assertTrue(rows("notices").getJSONObject(0).getBooleanValue("read"));
        assertEquals(View.GONE, notices.recyclerView.getChildAt(0).findViewById(R.id.hoder5_msg_sign).getVisibility());
        // The second tab holds messages; tapping the first one marks that message read in the same
        // way.
        Screens.clickText(tab(page, 1).getView(), "杭州市图书馆");
        assertTrue(rows("messages").getJSONObject(0).getBooleanValue("read"));
    }

    @Test
    public void manageMenuMarksAllReadThenDeletes() {
        BaseFragment<?> page = open(m -> m.messageItem);
        // The manage button is found as the first visible ImageView that has a click listener.
        View manage = find(page.getView(), v -> v instanceof ImageView && v.hasOnClickListeners());
        Screens.click(manage);
        // rb_check marks every notice read; the three values show the seed holds three notices.
        Screens.click(popup().findViewById(R.id.rb_check));
        assertEquals("[true, true, true]", rows("notices").stream().map(n -> ((JSONObject) n).get("read")).toList().toString());
        Screens.click(manage);
        // iv_delete removes all notices on the server, and the first tab falls back to 暂无数据.
        Screens.click(popup().findViewById(R.id.iv_delete));
        assertTrue(rows("notices").isEmpty());
        assertTrue(texts(tab(page, 0)).contains("暂无数据"));
    }

    @Test
    public void noteRowOpensTheBooksMarks() {
        // Tapping a book on the notes tab opens its UserHomeFragment with the summary line and the
        // note text.
        BaseFragment<?> home = Screens.clickText(tab(open(m -> m.noteItem), 0).getView(), "活着");
        assertEquals("UserHomeFragment", home.getClass().getSimpleName());
        assertTrue(texts(home).containsAll(List.of("1个想法 · 1条划线 · 1个书签", "家珍是个好女人。")));
        // A chapter link opens the reader at that chapter. After it is finished, tapping the book
        // title opens the same book in the reader again.
        BaseFragment<?> reader = Screens.clickText(home.getView(), "第一章");
        assertTrue(texts(reader).toString().contains("reader: book b1001 \"活着\" by 余华, type 1, version 1, chapter c1"));
        reader.finish();
        Screens.settle();
        assertTrue(texts(Screens.clickText(home.getView(), "活着")).toString().contains("reader: book b1001"));
    }

    @Test
    public void reviewRowSharesLikesAndDeletes() {
        BaseFragment<?> notes = open(m -> m.noteItem);
        View reviews = tab(notes, 1).getView();
        // bt_content1 opens ShareOrMoreDialog over the notes page without pushing a page. The
        // dialog is dismissed so the later taps reach the list.
        Screens.click(reviews.findViewById(R.id.bt_content1));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareOrMoreDialog);
        assertEquals(notes, activity.getTopPage());
        ShadowDialog.getLatestDialog().dismiss();
        // 12 is the like count on the first review; tapping it raises the shown count to 13.
        Screens.clickText(reviews, "12");
        assertTrue(Screens.texts(reviews).contains("13"));
        Screens.clickText(reviews, "删除");
        // Deleting removes the first note on the server, leaving noteId 9002 first, and its book
        // 围城 leaves the tab.
        assertEquals(9002, rows("notes").getJSONObject(0).getIntValue("noteId"));
        assertFalse(Screens.texts(reviews).contains("围城"));
    }

    @Test
    public void switchingToAnExpiredTenantAsksFirst() {
        BaseFragment<?> list = open(m -> m.tenantItem);
        // The second tenant has expired, so switching to it asks first; confirming moves the
        // user's tenantId to 502.
        Screens.clickText(list.getView(), "西湖区实验学校");
        assertTrue(Screens.texts(Screens.latestDialogView()).contains("西湖区实验学校已到期，部分权益将无法享受"));
        Screens.clickText(Screens.latestDialogView(), "确认切换");
        assertEquals(502, Server.state().getJSONObject("user").getLongValue("tenantId"));
        assertEquals("切换成功", toast());
        // After the switch the two rows trade states. The first row now offers 解绑 and 使用; the
        // expired row is current, so its menu reads 不能解绑 and its label 使用中.
        assertEquals(List.of("解绑", "杭州市图书馆", "杭图", "使用", "不能解绑", "西湖区实验学校", "西实", "已到期", "使用中"),
                texts(list).subList(2, 11));
    }

    @Test
    public void unbindRefusesCurrentAndLockedThenConfirmsAndRemoves() {
        // unBind false on the second tenant makes its unbind refuse with a toast that names it.
        rows("tenants").getJSONObject(1).put("unBind", false);
        BaseFragment<?> list = open(m -> m.tenantItem);
        Screens.clickText(list.getView(), "不能解绑");
        assertEquals("当前使用机构不可解绑！", toast());
        Screens.clickText(list.getView(), "解绑");
        assertEquals("西湖区实验学校不允许解绑！", toast());
        // The list is loaded when the page opens, so after unBind is allowed the page is finished
        // and reopened from mine to pick up the change.
        rows("tenants").getJSONObject(1).put("unBind", true);
        list.finish();
        list = Screens.click(mine.tenantItem);
        Screens.clickText(list.getView(), "解绑");
        Screens.clickText(Screens.latestDialogView(), "确认解绑");
        assertEquals(1, rows("tenants").size());
        assertFalse(texts(list).contains("西湖区实验学校"));
    }

    /** A tenant row slides left to show its unbind menu, which then takes the tap. */
    @Test
    public void tenantRowSwipesOpenItsUnbindMenu() {
        VerticalListFragment list = (VerticalListFragment) open(m -> m.tenantItem);
        View row = list.recyclerView.getChildAt(0);
        assertTrue(Screens.texts(row).contains("杭州市图书馆"));
        // The gesture starts 10 pixels in from the row's right edge at mid height. It moves 50
        // pixels first, then jumps to x = 50 and lifts: a long leftward drag.
        float y = row.getTop() + row.getHeight() / 2f;
        float right = row.getWidth() - 10;
        float[][] steps = {{MotionEvent.ACTION_DOWN, right}, {MotionEvent.ACTION_MOVE, right - 50},
                {MotionEvent.ACTION_MOVE, 50}, {MotionEvent.ACTION_UP, 50}};
        for (float[] step : steps) {
            touch(list.recyclerView, (int) step[0], step[1], y);
        }
        // The drag leaves the content layer rl_tran_content shifted left by 300, exposing the menu
        // beneath it.
        assertEquals(-300f, row.findViewById(R.id.rl_tran_content).getTranslationX(), 0f);
        // The wait clears the double-tap guard before tapping the exposed menu at the starting
        // spot.
        SystemClock.sleep(600);
        touch(list.recyclerView, MotionEvent.ACTION_DOWN, right, y);
        touch(list.recyclerView, MotionEvent.ACTION_UP, right, y);
        Screens.settle();
        // The tap lands on the current tenant's menu, so the refusal toast shows.
        assertEquals("当前使用机构不可解绑！", toast());
    }

    /** Sends one touch event to {@code view}, then draws it as the next frame would. */
    private static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void addTenantOpensBindingUnderTheLimit() {
        BaseFragment<?> list = open(m -> m.tenantItem);
        BaseFragment<?> bind = Screens.clickText(list.getView(), "新增机构");
        assertEquals("SettingItemFragment", bind.getClass().getSimpleName());
        assertEquals(5, bind.getArguments().getInt("type"));
        Server.state().put("allowBindTenantMaxNum", 2); // read again when the profile tab shows
        bind.finish();
        list.finish();
        Screens.settle();
        // With the limit at 2 and the two seeded tenants bound, 新增机构 now only toasts.
        Screens.clickText(Screens.click(mine.tenantItem).getView(), "新增机构");
        assertEquals("最多绑定2家机构,先解绑后再新增", toast());
    }

    @Test
    public void searchAppearsAtFiveTenantsAndFilters() {
        // Three clones of the second tenant give five rows, which is enough to show the search
        // bar.
        for (int i = 0; i < 3; i++) {
            JSONObject tenant = (JSONObject) rows("tenants").getJSONObject(1).clone();
            tenant.put("tenantId", 600 + i);
            tenant.put("name", "分馆" + i);
            rows("tenants").add(tenant);
        }
        VerticalListFragment list = (VerticalListFragment) open(m -> m.tenantItem);
        assertEquals(View.VISIBLE, list.searchRoot.getVisibility());
        EditText search = list.rootView.findViewById(R.id.search_search_bg);
        search.setText("分馆");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // This is checked before any settle, so the name filter applies at once.
        assertEquals(3, list.adapter.items.size());
        search.setText("601");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The id search is checked only after settle, once 分馆1, whose tenantId is 601, shows.
        Screens.settle();
        assertTrue(texts(list).contains("分馆1"));
    }

    @Test
    public void bookGridTabsShowShelfAndFinishedBooks() {
        ((UserHomePresenter) open(m -> m.headView.title).getPresenter()).openVerticalList(1);
        Screens.settle();
        // openVerticalList(1) opened the book-grid page with its second tab current.
        VpListFragment page = (VpListFragment) activity.getTopPage();
        assertEquals(1, page.getCurrentItem2());
        assertTrue(texts(tab(page, 0)).containsAll(List.of("活着", "平凡的世界")));
        assertTrue(texts(tab(page, 1)).contains("围城"));
        assertTrue(texts(Screens.clickText(tab(page, 0).getView(), "平凡的世界")).toString().contains("book detail b1002"));
    }

    /** Waits for the download page's own worker thread, then for what it posted. */
    private static DownloadFragment drained(BaseFragment<?> page) throws Exception {
        ((DownloadFragment) page).getPresenter().executor.submit(() -> { }).get();
        Screens.settle();
        return (DownloadFragment) page;
    }

    @Test
    public void downloadsEditSelectAndDelete() throws Exception {
        VpListFragment page = (VpListFragment) open(m -> m.downloadItem);
        // With no books stored, the edit menu refuses with 没有可编辑内容.
        drained(tab(page, 0));
        Screens.clickText(page.getView(), "编辑");
        assertEquals("没有可编辑内容", toast());
        String[] names = {"三体", "球状闪电", "流浪地球"};
        for (int i = 0; i < 3; i++) {
            DownloadBook book = new DownloadBook();
            book.setBookId("d" + i);
            book.setBookName(names[i]);
            // The two state 4 books show on the first tab, and the state 2 book on the second tab
            // with 正在下载.
            book.setState(i < 2 ? 4 : 2);
            DownloadBookManager.getInstance().insert(book);
        }
        // The page reads the store when it opens, so it is finished and reopened to list the new
        // books.
        page.finish();
        page = (VpListFragment) Screens.click(mine.downloadItem);
        DownloadFragment done = drained(tab(page, 0));
        assertTrue(texts(drained(tab(page, 1))).containsAll(List.of("流浪地球", "正在下载")));
        BaseFragment<?> reader = Screens.clickText(done.getView(), "三体");
        assertTrue(texts(reader).toString().contains("reader: book d0"));
        reader.finish();
        Screens.settle();
        // 编辑 turns the menu text into 取消 and puts the rows into selection mode; 删除 with nothing
        // selected only toasts.
        Screens.clickText(page.getView(), "编辑");
        assertEquals("取消", page.menuText.getText().toString());
        Screens.clickText(done.getView(), "删除");
        assertEquals("选择后操作", toast());
        // In edit mode, tapping 三体 selects it instead of opening the reader. The delete then runs
        // on the page's worker, which drained waits out.
        Screens.clickText(done.getView(), "三体");
        Screens.clickText(done.getView(), "删除");
        drained(done);
        List<DownloadBook> left = DownloadBookManager.getInstance().query_state_books(4);
        // Comparing the id, or the whole list when the size is wrong, makes a failure show what
        // was left.
        assertEquals("d1", left.size() == 1 ? left.get(0).getBookId() : left.toString());
        assertFalse(texts(done).contains("三体"));
    }
}
