/*
 * Holds a card's image path, user name, like count and image count.
 */
package com.garrotro.lovechat.ui.index.haonan;

public class CardDataItem {

    String imagePath;
    String userName;
    int likeNum;
    int imageNum;
}
