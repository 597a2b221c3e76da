/*
 * Platform actions that GameManger forwards: ads, more apps, rating and sharing.
 */
package com.peldevo.fpc.cargame.GameManage;

public interface PoliceflyInterface {

    public void bannerAd();
    public void hidebannerAd();
    public void IntetalAd();
    public void moreapps();

    public void ratelink();
    public void Appshare();

}
