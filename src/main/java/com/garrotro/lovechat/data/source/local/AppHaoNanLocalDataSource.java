/*
 * Implements AppHaoNanDataSource but declares no fields or methods of its own.
 */
package com.garrotro.lovechat.data.source.local;

import com.garrotro.lovechat.data.source.AppHaoNanDataSource;

public class AppHaoNanLocalDataSource implements AppHaoNanDataSource {

}
