/*
 * Pairs an int id with a MediaType that a new instance sets to MediaType.NotSet instead of null.
 */
package app.jalrovan;

import common.MediaType;

public final class MediaInfo extends TupBaseObject
{
    public int id;
    public MediaType mediaType;
    
    
    /**
     * 构造函数
     */
    public MediaInfo()
    {
        mediaType = MediaType.NotSet;
    }
    
    /**
     * 获取属性id
     * 
     * @return 返回 id
     */
    public int getId()
    {
        return id;
    }
}
