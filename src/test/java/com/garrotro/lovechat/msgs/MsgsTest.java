package com.garrotro.lovechat.msgs;

import com.garrotro.lovechat.AppTest;

import org.junit.After;

/** Base of the messages tests: each ends every activity it brought up (Msgs.close). */
public abstract class MsgsTest extends AppTest {

    @After
    public void close() {
        Msgs.close();
    }
}
