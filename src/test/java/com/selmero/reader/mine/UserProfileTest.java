/*
 * Tests the personal home page and the profile editor, including its text editor, school page,
 * region picker and picture source. Each test resets state and launches the activity in @Before;
 * the helpers open the home by clicking the tab's header title and the editor by clicking its
 * avatar. The home is a RecyclerView whose rows are fetched by adapter position, so a section's
 * position depends on the data: with reading records the reading row is 1, the review tabs row is
 * 2 and reviews start at 3, and without records each of these moves up one. Edits are written
 * through to Server.state(), which the tests read back.
 */
package com.selmero.reader.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.host.HostActivity;
import com.selmero.reader.host.HostPageFragment;
import com.selmero.reader.host.Screens;
import com.selmero.reader.mine.fragment.*;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.server.Server;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** The personal home; the profile editor with its text editor, school page and picture source. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class UserProfileTest {
    private HostActivity activity;

    @Before
    public void seed() {
        Screens.reset();
        // Launched after reset so the activity sees the seeded data; a test that changes that data
        // launches again.
        activity = Screens.launch();
    }

    private static JSONObject user() {
        return Server.state().getJSONObject("user");
    }

    /**
     * Returns the content of a server note by id, or null once the note has been deleted; this
     * serves both as expected text and as the deletion check.
     */
    private static String note(long noteId) {
        for (Object note : Server.state().getJSONArray("notes")) {
            if (((JSONObject) note).getLongValue("noteId") == noteId) {
                return ((JSONObject) note).getString("content");
            }
        }
        return null;
    }

    private static String what(BaseFragment<?> page) {
        return ((HostPageFragment) page).getWhat();
    }

    private UserHomeNewFragment openHome() {
        return (UserHomeNewFragment) Screens.click(((MineFragment) activity.getTopPage()).headView.title);
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out; the class's
     * h1600dp qualifier gives a tall screen so the rows used here are laid out.
     */
    private static View row(UserHomeNewFragment home, int position) {
        return home.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private NewEditUserFragment openEdit() {
        return (NewEditUserFragment) Screens.click(((MineFragment) activity.getTopPage()).headView.avatar);
    }

    @Test
    public void homeShowsReadingSectionAndOpensBook() {
        UserHomeNewFragment home = openHome();
        assertTrue(Screens.texts(home.getView()).containsAll(List.of(user().getString("nickName"),
                user().getString("userDesc"), "在读", "读完", "活着", "平凡的世界", note(9001), note(9002))));

        View tab1 = row(home, 1).findViewById(R.id.bt_tab1);
        View tab2 = row(home, 1).findViewById(R.id.bt_tab2);
        View more = row(home, 1).findViewById(R.id.bt_more);
        // Checks that the tab buttons and the more button sit left to right without overlapping,
        // that the second tab has non-zero width and that the more button ends inside its parent.
        assertTrue(tab1.getRight() <= tab2.getLeft() && tab2.getLeft() < tab2.getRight()
                && tab2.getRight() <= more.getLeft() && more.getRight() <= ((View) more.getParent()).getWidth());

        // Switching to the second tab fills the grid with finished books, so one title appears and
        // an in-progress title disappears.
        List<String> finished = Screens.texts(Screens.click(tab2).getView());
        assertTrue(finished.contains("围城") && !finished.contains("平凡的世界"));
        View cell = ((ViewGroup) row(home, 1).findViewById(R.id.grid_layout)).getChildAt(0);
        // After the switch, the first cell is the finished book, and it opens a host page for book
        // b1003.
        assertTrue(what(Screens.click(cell)).startsWith("book detail b1003"));
        activity.getTopPage().finish();
        Screens.settle();
        // The page opened from the more button must be a VpListFragment.
        assertTrue(Screens.click(row(home, 1).findViewById(R.id.bt_more)) instanceof VpListFragment);
    }

    @Test
    public void reviewTabsSwitchToChapterComments() {
        UserHomeNewFragment home = openHome();
        // Switching the review tabs to the second one shows note 9003 and hides note 9001.
        Screens.click(row(home, 2).findViewById(R.id.ll_tab2));

        List<String> texts = Screens.texts(home.getView());
        assertTrue(texts.contains(note(9003)) && !texts.contains(note(9001)));
    }

    /** Without reading records the counts row is row 1, and a delete updates it there. */
    @Test
    public void deleteWithoutReadingRecordsUpdatesTheCount() {
        // Removing all books drops the reading section; the new launch lets the home load without
        // it.
        Server.state().getJSONArray("books").clear();
        activity = Screens.launch();
        UserHomeNewFragment home = openHome();
        // The review delete button is in row 2 here and the count row in row 1; the count must
        // drop to "1".
        Screens.click(row(home, 2).findViewById(R.id.bt_txt4));

        assertNull(note(9001));
        assertEquals("1", ((TextView) row(home, 1).findViewById(R.id.ll_tab1_num)).getText().toString());
    }

    @Test
    public void likeCountsAndDeleteRemovesTheReview() {
        UserHomeNewFragment home = openHome();
        String review = note(9001);
        // Liking the first review is expected to raise its count to 13.
        Screens.click(row(home, 3).findViewById(R.id.bt_content3));
        assertEquals("13", ((TextView) row(home, 3).findViewById(R.id.bt_txt3)).getText().toString());

        // Deleting removes the note from the server and from the list, and lowers the count in row
        // 2.
        Screens.click(row(home, 3).findViewById(R.id.bt_txt4));
        assertNull(note(9001));
        assertFalse(Screens.texts(home.getView()).contains(review));
        assertEquals("1", ((TextView) row(home, 2).findViewById(R.id.ll_tab1_num)).getText().toString());
    }

    @Test
    public void editorFromHomeHeaderSavesNicknameAndHomeShowsIt() {
        UserHomeNewFragment home = openHome();
        // The editor opened from the home header shows nickname, sex and address; sex is expected
        // as "女" for the seeded user.
        NewEditUserFragment edit = (NewEditUserFragment) Screens.click(row(home, 0).findViewById(R.id.user_home_user_name));
        assertEquals(List.of(user().getString("nickName"), "女", user().getString("userAddress")),
                List.of(edit.nickNameItem.getRightTxt(), edit.sexItem.getRightTxt(), edit.areaItem.getRightTxt()));

        ImportFragment editor = (ImportFragment) Screens.click(edit.nickNameItem);
        assertEquals(user().getString("nickName"), editor.inputEdit.getText().toString());
        editor.inputEdit.setText("书虫");
        // Pressing "完成" saves the text, shows a toast and returns to the profile editor, which
        // Screens.clickText gives back as the new top page.
        assertEquals(edit, Screens.clickText(editor.titleBar, "完成"));
        assertEquals("书虫", edit.nickNameItem.getRightTxt());
        assertEquals("书虫", user().getString("nickName"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        edit.finish();
        Screens.settle();
        // After the editor closes, the home header's first two texts are the new nickname and the
        // description.
        assertEquals(List.of("书虫", "读书使人充实"), Screens.texts(row(home, 0)).subList(0, 2));
    }

    @Test
    public void textEditorRefusesEmptyText() {
        ImportFragment editor = (ImportFragment) Screens.click(openEdit().descItem);
        // Clearing the field makes "完成" refuse: the text editor stays on top and a toast asks for
        // input.
        Screens.click(editor.clearContainer);

        assertEquals(editor, Screens.clickText(editor.titleBar, "完成"));
        assertEquals("请输入后操作", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sexSheetAndPickersSave() {
        NewEditUserFragment edit = openEdit();
        Screens.click(edit.sexItem);
        Screens.clickText(Screens.latestDialogView(), "男");
        // Choosing "男" in the sheet is saved as the code "1".
        assertEquals("1", user().getString("userSex"));

        Screens.click(edit.birthdayItem);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so updateDate(2001, 1, 3) is 3 February, stored as
        // "2001-02-03".
        date.updateDate(2001, 1, 3);
        Screens.click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2001-02-03", user().getString("userBirthday"));

        Screens.click(edit.careerItem);
        // Career is picked in two steps, a category first and then a job, and only the job is
        // saved.
        pick("信息技术");
        pick("产品经理");
        assertEquals("产品经理", user().getString("userCareer"));
    }

    private static void pick(String item) {
        // Clicks the list entry found by its text, then confirms with the positive button; the
        // item must be present or indexOf gives -1.
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(list).clickOnItem(Screens.texts(list.getListView()).indexOf(item));
        Screens.click(list.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void areaComesBackFromRegionPicker() {
        NewEditUserFragment edit = openEdit();
        BaseFragment<?> page = Screens.click(edit.areaItem);
        // Collects the first entry's text at each of three levels, separated by spaces; after the
        // third click the editor is back on top and shows the same string.
        String names = "";
        for (int level = 0; level < 3; level++) {
            View first = ((AddressFragment) page).recyclerView.findViewHolderForAdapterPosition(0).itemView;
            names = (names + " " + Screens.texts(first).get(0)).trim();
            page = Screens.click(first);
        }

        assertEquals(edit, page);
        assertEquals(names, edit.areaItem.getRightTxt());
        assertEquals(names, user().getString("userAddress"));
    }

    /** The older editor (meta_mine/EditUserFragment) shows the picked region and uploads it on back. */
    @Test
    public void olderEditorKeepsThePickedRegion() {
        ((MineFragment) activity.getTopPage()).getPresenter().startUrl("meta_mine/EditUserFragment");
        Screens.settle();
        // The older editor is reached only by path through the tab's presenter.
        EditUserFragment edit = (EditUserFragment) activity.getTopPage();
        Screens.click(edit.addressItem);
        // Each level is picked by its visible text: province, then city, then district.
        for (String region : new String[]{"上海市", "上海市", "黄浦区"}) {
            Screens.clickText(activity.getTopPage().getView(), region);
        }
        assertEquals(edit, activity.getTopPage());
        assertEquals("上海市 上海市 黄浦区", edit.addressItem.getRightTxt());
        // Upload happens when the editor closes, so the server value is checked only after finish.
        edit.finish();
        Screens.settle();
        assertEquals("上海市 上海市 黄浦区", user().getString("userAddress"));
    }

    @Test
    public void avatarFromAlbumAfterPermissionIsCroppedAndUploaded() throws Exception {
        NewEditUserFragment edit = openEdit();
        OperPictureFragment picture = (OperPictureFragment) Screens.click(edit.avatarView);
        Screens.clickText(Screens.latestDialogView(), "从手机相册选择");
        // Dismissing the notice dialog is what makes the activity request permissions.
        Screens.clickText(Screens.latestDialogView(), "我知道了");
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // Grants the permissions the activity asked for and delivers the result directly; the
        // all-zero result array means every permission is PERMISSION_GRANTED.
        shadowOf(activity.getApplication()).grantPermissions(asked);
        activity.onRequestPermissionsResult(1001, asked, new int[asked.length]);
        // After the grant, the app opens the system photo picker.
        assertEquals("android.provider.action.PICK_IMAGES", shadowOf(activity).getNextStartedActivity().getAction());

        // -1 is Activity.RESULT_OK; the picked image opens a host page described as "jump 1000".
        picture.onActivityResult(22, -1, new Intent().setData(Uri.parse("content://media/picked/1")));
        Screens.settle();
        assertTrue(what(activity.getTopPage()).startsWith("jump 1000"));
        // Closes that page, then returns a written temp file as the next result; the upload
        // replaces the avatar with a URL under the server's files path.
        activity.getTopPage().finish();
        File file = File.createTempFile("crop", ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        picture.onActivityResult(33, -1, new Intent().putExtra("path", file.getPath()));
        Screens.settle();
        assertEquals(edit, activity.getTopPage());
        assertTrue(user().getString("avatar").startsWith(Server.start() + "/files/"));
    }

    @Test
    public void schoolLoadsAndSaves() {
        NewEditUserFragment edit = openEdit();
        EditSchoolFragment school = (EditSchoolFragment) Screens.click(edit.schoolItem);
        // The school page loads the saved grade from the server before any edit.
        assertEquals("高二", school.schoolAgeItem.getEditTxt());
        school.schoolNameItem.rightEdit.setText("杭州第二中学");

        // Saving sends the name and grade to the server and returns to the editor, which then
        // shows the new school name.
        assertEquals(edit, Screens.clickText(school.titleBar, "保存"));
        assertEquals("杭州第二中学", edit.schoolItem.getRightTxt());
        JSONObject saved = Server.state().getJSONObject("school");
        assertEquals(List.of("杭州第二中学", "高二"), List.of(saved.getString("name"), saved.getString("grade")));
    }

    @Test
    public void schoolNeedsAName() {
        EditSchoolFragment school = (EditSchoolFragment) Screens.click(openEdit().schoolItem);
        school.schoolNameItem.rightEdit.setText("");

        // An empty name keeps the school page on top and shows a toast instead of saving.
        assertEquals(school, Screens.clickText(school.titleBar, "保存"));
        assertEquals("请填写学校名称后提交", ShadowToast.getTextOfLatestToast());
    }
}
