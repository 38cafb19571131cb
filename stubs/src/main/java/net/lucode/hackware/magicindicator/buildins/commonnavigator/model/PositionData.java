// Stand-in for MagicIndicator's ...buildins.commonnavigator.model.PositionData (MagicIndicator is
// not served): where one title sits in the navigator, for the indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;

    public int horizontalCenter() {
        return mLeft + (mRight - mLeft) / 2;
    }
}
