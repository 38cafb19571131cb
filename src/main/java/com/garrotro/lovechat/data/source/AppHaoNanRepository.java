/*
 * Repository that holds a local and a remote `AppHaoNanDataSource`, both injected into fields
 * after construction.
 */
package com.garrotro.lovechat.data.source;

import javax.inject.Inject;

public class AppHaoNanRepository implements AppHaoNanDataSource {
    /**
     * The qualifiers tell apart two bindings of the same interface type so that each field gets
     * the intended source.
     */
    @Inject
    @LocalDataQualifier
    AppHaoNanDataSource mLocalDataSource;
    @Inject
    @RemoteDataQualifier
    AppHaoNanDataSource mRemoteDataSource;

    @Inject
    public AppHaoNanRepository() {
    }


    /**
     * Lets callers wire both sources by hand, without injection.
     */
    public AppHaoNanRepository(AppHaoNanDataSource localDataSource,
                                                        AppHaoNanDataSource remoteDataSource) {
            this.mLocalDataSource = localDataSource;
            this.mRemoteDataSource = remoteDataSource;
        }
}
