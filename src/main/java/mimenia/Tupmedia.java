package mimenia;

import android.content.Context;

/**
 * Java side of the media engine: keeps the Context and the scene mode that the call layers hand to
 * the video engine.
 */
public class Tupmedia
{
    private static final Tupmedia INSTANCE = new Tupmedia();

    private Context context;

    private int sceneMode;

    public static Tupmedia getInstance()
    {
        return INSTANCE;
    }

    public int SetSceneMode(int mode)
    {
        sceneMode = mode;
        return 0;
    }

    public int SetAndroidObjectsForVideo(Context context)
    {
        this.context = context;
        return 0;
    }
}
