/*
 * Maps Android video scene modes to the integer codes 0 to 4 and back: getByIndex turns a code
 * into a constant, and getIndex and toString give the code, so a mode round-trips through its
 * number.
 */
package common;

public enum AndroidSceneMode
{
    /** 经典模式 */
    HME_V_ANDROID_MODE_CLASSIC(0),
    
    /** 视频电话模式 */
    HME_V_ANDROID_MODE_VT(1),
    
    /** 本地RCS模式 */
    HME_V_ANDROID_MODE_NATIVE_RCS(2),
    
    /** 机顶盒模式 */
    HME_V_ANDROID_MODE_STB(3),
    
    /** 视频监控模式 */
    HME_V_ANDROID_MODE_H264_CAMERA(4);
    
    /**
     * Numeric code of the mode, fixed when the constant is built.
     */
    private int index;
    
    private AndroidSceneMode(int index)
    {
        this.index = index;
    }
    
    /**
     * Compares the code against each constant in turn. Any code not in 0 to 3, including negatives
     * and values of 5 or above, falls through to HME_V_ANDROID_MODE_H264_CAMERA, so getByIndex(99)
     * yields the camera mode.
     */
    public static AndroidSceneMode getByIndex(int index)
    {
        if (HME_V_ANDROID_MODE_CLASSIC.getIndex() == index)
        {
            return HME_V_ANDROID_MODE_CLASSIC;
        }
        else if (HME_V_ANDROID_MODE_VT.getIndex() == index)
        {
            return HME_V_ANDROID_MODE_VT;
        }
        else if (HME_V_ANDROID_MODE_NATIVE_RCS.getIndex() == index)
        {
            return HME_V_ANDROID_MODE_NATIVE_RCS;
        }
        else if (HME_V_ANDROID_MODE_STB.getIndex() == index)
        {
            return HME_V_ANDROID_MODE_STB;
        }
        else
        {
            return HME_V_ANDROID_MODE_H264_CAMERA;
        }
        
    }
    
    public final int getIndex()
    {
        return index;
    }
    
    /**
     * Returns the code rather than the constant name, e.g. "2" for HME_V_ANDROID_MODE_NATIVE_RCS;
     * name() still gives the name.
     */
    @Override
    public final String toString()
    {
        return String.valueOf(index);
    }
}
