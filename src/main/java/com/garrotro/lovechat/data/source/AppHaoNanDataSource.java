/*
 * Common type for the app's data sources, adding nothing beyond `IModel`.
 */
package com.garrotro.lovechat.data.source;

import com.garrotro.lovechat.app.base.IModel;

public interface AppHaoNanDataSource extends IModel {
}
