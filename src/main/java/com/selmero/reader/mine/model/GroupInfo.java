package com.selmero.reader.mine.model;

import java.util.List;

/**
 * One user group. children tells whether the group has sub-groups; the sub-groups themselves are
 * loaded later and kept in childrenList. currentList is the list this group was picked from, so the
 * path can go back to it; selected marks the group picked in that list.
 */
public class GroupInfo {
    private String id;
    private String name;
    private boolean children;
    private List<GroupInfo> childrenList;
    private List<GroupInfo> currentList;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Reports only the children flag; getChildren() below returns childrenList, which stays null
     * until setChildrenList is called.
     */
    public boolean isChildren() {
        return children;
    }

    /**
     * Null until the sub-groups are loaded, even when isChildren() is true.
     */
    public List<GroupInfo> getChildren() {
        return childrenList;
    }

    public List<GroupInfo> getCurrentList() {
        return currentList;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setChildren(boolean children) {
        this.children = children;
    }

    public void setChildrenList(List<GroupInfo> childrenList) {
        this.childrenList = childrenList;
    }

    /**
     * The list this group was picked from; the group is expected to be one of its entries.
     */
    public void setCurrentList(List<GroupInfo> currentList) {
        this.currentList = currentList;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
