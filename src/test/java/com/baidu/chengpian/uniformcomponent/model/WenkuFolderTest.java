package com.baidu.chengpian.uniformcomponent.model;

import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Folders as the server sends them, before resolveName copies their name. */
@RunWith(RobolectricTestRunner.class)
public class WenkuFolderTest {
    @Test
    public void aFolderFromTheServerIsFoundInAList() {
        String json = "{\"fold_id\":\"7\",\"fold_name\":\"笔记\",\"doc_num\":2}";
        List<WenkuFolder> folders = new ArrayList<>();
        folders.add(JSON.parseObject(json, WenkuFolder.class));
        assertTrue(folders.contains(JSON.parseObject(json, WenkuFolder.class)));
    }
}
