// Stand-in for XUpdate's IUpdateParser (com.xuexiang.xupdate.proxy), which no registry here serves: turns the check reply into an UpdateEntity.
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateParser {

    /**
     * 抛出异常或返回 null 都按解析失败（2003）处理
     */
    UpdateEntity parseJson(String json) throws Exception;
}
