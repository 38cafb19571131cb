// Stand-in for MagicIndicator's ...buildins.commonnavigator.abs.IPagerTitleView (MagicIndicator is
// not served): a tab title, told when its page is selected or left.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
