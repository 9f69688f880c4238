/*
 * Profile fields of a signed-in user; toString serializes them as JSON.
 */
package com.lt.framework;

import com.alibaba.fastjson.JSON;

public class LTLoginInfo
{
    public String id;
    public String email;
    public String name;
    public String avatar;

    @Override
    public String toString()
    {
        return JSON.toJSONString(this);
    }
}
