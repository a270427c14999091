package com.lorvaria.cleaner.home.data;

/**
 * One tab of the home screen: its id, type (1 = a screen of the app), web address when it shows a page,
 * title and its selected and unselected icons (animation names).
 */
public class NewTabDataBean {
    private int id;
    private int type;
    private String url;
    private String title;
    private String iconSelected;
    private String iconUnSelect;

    public NewTabDataBean(int id, int type, String url, String title, String iconSelected, String iconUnSelect) {
        this.id = id;
        this.type = type;
        this.url = url;
        this.title = title;
        this.iconSelected = iconSelected;
        this.iconUnSelect = iconUnSelect;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getIconSelected() {
        return iconSelected;
    }

    public String getIconUnSelect() {
        return iconUnSelect;
    }
}
