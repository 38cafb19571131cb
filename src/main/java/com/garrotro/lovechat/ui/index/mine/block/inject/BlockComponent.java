/*
 * Dagger component for the block screen: it takes shared objects from AppComponent and screen
 * objects from BlockModule, and uses them to inject BlockFragment.
 */
package com.garrotro.lovechat.ui.index.mine.block.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.mine.block.BlockFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = BlockModule.class)
public interface BlockComponent {

    void inject(BlockFragment fragment);

}
