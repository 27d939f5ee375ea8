/*
 * Holds one navigation tab: its label plus four drawable resource ids, a gray one for the
 * unselected state and three colored ones that MLMainNavAdapter picks among for the selected tab
 * by the saved agent flag.
 */
package com.raldeto.maiysdk.bean;

public class MainNavBean {
    private String name;
    private int grayIcon;
    private int yellowIcon;
    private int blueIcon;
    private int redIcon;

    public MainNavBean(String name, int grayIcon, int yellowIcon, int blueIcon, int redIcon) {
        this.name = name;
        this.grayIcon = grayIcon;
        this.yellowIcon = yellowIcon;
        this.blueIcon = blueIcon;
        this.redIcon = redIcon;
    }

    public String getName() {
        return name;
    }

    public int getGrayIcon() {
        return grayIcon;
    }

    public int getYellowIcon() {
        return yellowIcon;
    }

    public int getBlueIcon() {
        return blueIcon;
    }

    public int getRedIcon() {
        return redIcon;
    }
}
