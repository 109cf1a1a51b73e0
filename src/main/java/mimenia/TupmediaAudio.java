package mimenia;

/**
 * Java side of the audio engine: keeps the device model that it tunes its audio for.
 */
public class TupmediaAudio
{
    private static final TupmediaAudio INSTANCE = new TupmediaAudio();

    private String deviceModel;

    public static TupmediaAudio getInstance()
    {
        return INSTANCE;
    }

    public void SetAndroidDeviceModel(String model)
    {
        deviceModel = model;
    }
}
