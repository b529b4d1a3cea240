/*
 * Loads reader and privacy settings into a SettingItemPresenter in two steps. Step 0 reads the
 * config values that belong to presenter.fragmentType into the presenter's fields, then, unless
 * the view is detached, posts step 1 to the view's handler. Step 1 calls refreshItemStates so the
 * view redraws from those fields, and the posting order makes sure they are filled first.
 */
package com.selmero.reader.mine.presenter;

import android.text.TextUtils;

public final class SettingItemRunnable implements Runnable {
    public final int step;
    public final SettingItemPresenter presenter;

    public SettingItemRunnable(SettingItemPresenter presenter, int step) {
        this.step = step;
        this.presenter = presenter;
    }

    @Override
    public void run() {
        switch (step) {
            case 0:
                int fragmentType = presenter.fragmentType;
                String discoverVisible;
                // fragmentType 1 reads the Style section, 2 reads one Privacy flag, 3 reads the
                // other Privacy values, 4 reads the TwoColumnView option, and any other type reads
                // nothing but still refreshes.
                if (fragmentType != 1) {
                    String recommend;
                    if (fragmentType != 2) {
                        String noteVisible;
                        String commentVisible;
                        String shareVisible;
                        String readVisible;
                        String bookListVisible;
                        if (fragmentType != 3) {
                            if (fragmentType == 4) {
                                String optionsValue = SettingItemPresenter.getReadConfigValue("Options", "TwoColumnView");
                                // A missing TwoColumnView value counts as on; otherwise only the
                                // exact text "true" turns it on.
                                if (optionsValue == null) presenter.isVibrateOn = true;
                                else presenter.isVibrateOn = optionsValue.equals("true");
                            }
                        } else {
                            noteVisible = SettingItemPresenter.getReadConfigValue("Privacy", "noteVisible");
                            // Each of these six values falls back to 1 when it can't be parsed,
                            // e.g. a missing value or "abc" gives 1, while "3" gives 3.
                            try {
                                presenter.fontSizeLevel = Integer.parseInt(noteVisible);
                            } catch (Exception e) {
                                presenter.fontSizeLevel = 1;
                            }
                            discoverVisible = SettingItemPresenter.getReadConfigValue("Privacy", "discoverVisible");
                            try {
                                presenter.lineSpacingLevel = Integer.parseInt(discoverVisible);
                            } catch (Exception e) {
                                presenter.lineSpacingLevel = 1;
                            }
                            readVisible = SettingItemPresenter.getReadConfigValue("Privacy", "readVisible");
                            try {
                                presenter.brightnessLevel = Integer.parseInt(readVisible);
                            } catch (Exception e) {
                                presenter.brightnessLevel = 1;
                            }
                            shareVisible = SettingItemPresenter.getReadConfigValue("Privacy", "shareVisible");
                            try {
                                presenter.paddingLevel = Integer.parseInt(shareVisible);
                            } catch (Exception e) {
                                presenter.paddingLevel = 1;
                            }
                            commentVisible = SettingItemPresenter.getReadConfigValue("Privacy", "commentVisible");
                            try {
                                presenter.themeIndex = Integer.parseInt(commentVisible);
                            } catch (Exception e) {
                                presenter.themeIndex = 1;
                            }
                            bookListVisible = SettingItemPresenter.getReadConfigValue("Privacy", "bookListVisible");
                            try {
                                presenter.scrollMode = Integer.parseInt(bookListVisible);
                            } catch (Exception e) {
                                presenter.scrollMode = 1;
                            }
                            // rankSecret sets isNightMode with the same exact "true" rule as the
                            // flags below.
                            presenter.isNightMode = SettingItemPresenter.getReadConfigValue("Privacy", "rankSecret").equals("true");
                            recommend = SettingItemPresenter.getReadConfigValue("Privacy", "recommend");
                            // isAutoTurn is on for "true" and also for an empty value, so an unset
                            // recommend reads as enabled.
                            presenter.isAutoTurn = recommend.equals("true");
                            if (!presenter.isAutoTurn) presenter.isAutoTurn = recommend.equals("");

                        }

                    } else
                        presenter.isCertified = SettingItemPresenter.getReadConfigValue("Privacy", "operateActivityNotice").equals("true");
                } else {
                    discoverVisible = SettingItemPresenter.getReadConfigValue("Style", "Base:lineSpacing");
                    // An empty line spacing value gives a speed level of 15; otherwise the text is
                    // parsed as a number.
                    presenter.speedLevel = TextUtils.isEmpty(discoverVisible) ? 15 : Integer.parseInt(discoverVisible);
                    // Each Style flag is on only when its stored value is exactly "true".
                    presenter.isBinding = SettingItemPresenter.getReadConfigValue("Style", "eyeCare").equals("true");
                    presenter.isBindingWechat = SettingItemPresenter.getReadConfigValue("Style", "brightness").equals("true");
                    presenter.isSyncing = SettingItemPresenter.getReadConfigValue("Style", "screenBright").equals("true");
                    presenter.isLoggingOff = SettingItemPresenter.getReadConfigValue("Style", "pageTurning").equals("true");
                    presenter.isNetReady = SettingItemPresenter.getReadConfigValue("Style", "hideTimeElectric").equals("true");
                    presenter.isLocationEnabled = SettingItemPresenter.getReadConfigValue("Style", "hideReaderMark").equals("true");
                }

                // A detached view gets no step 1, and an exception from getHandler or post is
                // printed rather than thrown, so step 0 still finishes.
                if (!presenter.getView().isDetached()) {
                    try {
                        presenter.getView().getHandler().post(new SettingItemRunnable(presenter, 1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                // Any step other than 0 only refreshes the view from fields already set.
                presenter.getView().refreshItemStates();
                break;
        }
    }
}
