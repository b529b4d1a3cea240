/*
 * Mutable holder for a points page: a total score, a rank and rule text, plus a list of
 * PointsModule sections, each holding its own list of PointsTask entries, so data nests from
 * PointsInfo to modules to tasks. Every member is a plain getter or setter with no checks, so
 * lists and strings stay null until set. Setters store the passed list reference directly, so
 * later changes to that list by the caller show through here.
 */
package com.selmero.reader.mine.model;

import android.view.View;

import com.selmero.reader.model.bean.BookDetailsTwo;

import java.util.List;

public class PointsInfo {
    /**
     * Sections of the page in list order; null until setModules is called.
     */
    private List<PointsModule> modules;
    /**
     * rank and score default to 0 when never set, which reads the same as a real zero.
     */
    private int rank;
    private String rule;
    private int score;

    public List<PointsModule> getModules() {
        return this.modules;
    }

    public int getRank() {
        return this.rank;
    }

    public String getRule() {
        return this.rule;
    }

    public int getScore() {
        return this.score;
    }

    public void setModules(List<PointsModule> modules) {
        this.modules = modules;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * One section of the page; besides parsed text and tasks it can hold a View.OnClickListener
     * and an item height, so an instance carries UI state as well as data.
     */
    public static class PointsModule {
        private String extMsg;
        /**
         * Kept as a strong reference, so the module keeps alive whatever the listener captures for
         * as long as the module itself is reachable.
         */
        private View.OnClickListener extOnClickListener;
        /**
         * Plain int with no unit or range enforced here; 0 when unset.
         */
        private int itemHeight;
        private String name;
        /**
         * Tasks listed under this module; null until setTasks is called.
         */
        private List<PointsTask> tasks;
        private String type;

        public String getExtMsg() {
            return this.extMsg;
        }

        public View.OnClickListener getExtOnClickListener() {
            return this.extOnClickListener;
        }

        public int getItemHeight() {
            return this.itemHeight;
        }

        public String getName() {
            return this.name;
        }

        public List<PointsTask> getTasks() {
            return this.tasks;
        }

        public String getType() {
            return this.type;
        }

        public void setExtMsg(String extMsg) {
            this.extMsg = extMsg;
        }

        public void setExtOnClickListener(View.OnClickListener extOnClickListener) {
            this.extOnClickListener = extOnClickListener;
        }

        public void setItemHeight(int itemHeight) {
            this.itemHeight = itemHeight;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTasks(List<PointsTask> tasks) {
            this.tasks = tasks;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * One task entry; it stores two icon strings side by side, and nothing in this class picks
     * between them.
     */
    public static class PointsTask {
        private List<BookDetailsTwo> books;
        private String btnTxt;
        private String description;
        /**
         * Untyped extra value; a caller must cast it back to the type it stored, and a wrong cast
         * throws ClassCastException at runtime.
         */
        private Object extObj;
        /**
         * false by default until setFinish(true) is called.
         */
        private boolean finish;
        private String grayIcon;
        private String href;
        private String id;
        /**
         * No range check; an unset task reads as 0.
         */
        private int jumpType;
        private String kind;
        private String lightIcon;
        private String name;
        private String remark;
        /**
         * Per-task score kept apart from PointsInfo.score; nothing here adds task scores into that
         * total.
         */
        private int score;

        public List<BookDetailsTwo> getBooks() {
            return this.books;
        }

        public String getBtnTxt() {
            return this.btnTxt;
        }

        public String getDescription() {
            return this.description;
        }

        public Object getExtObj() {
            return this.extObj;
        }

        public String getGrayIcon() {
            return this.grayIcon;
        }

        public String getHref() {
            return this.href;
        }

        public String getId() {
            return this.id;
        }

        public int getJumpType() {
            return this.jumpType;
        }

        public String getKind() {
            return this.kind;
        }

        public String getLightIcon() {
            return this.lightIcon;
        }

        public String getName() {
            return this.name;
        }

        public String getRemark() {
            return this.remark;
        }

        public int getScore() {
            return this.score;
        }

        /**
         * Uses the is- prefix, so bean-style tools see the property as finish.
         */
        public boolean isFinish() {
            return this.finish;
        }

        public void setBooks(List<BookDetailsTwo> books) {
            this.books = books;
        }

        public void setBtnTxt(String btnTxt) {
            this.btnTxt = btnTxt;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setExtObj(Object extObj) {
            this.extObj = extObj;
        }

        public void setFinish(boolean finish) {
            this.finish = finish;
        }

        public void setGrayIcon(String grayIcon) {
            this.grayIcon = grayIcon;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public void setLightIcon(String lightIcon) {
            this.lightIcon = lightIcon;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }
}
