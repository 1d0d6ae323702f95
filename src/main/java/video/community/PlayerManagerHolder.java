package video.community;

public class PlayerManagerHolder
{
    /**
     * Each call returns whatever CommunityVideoPlayerWrapper.getInstance yields. Nothing is cached
     * here.
     */
    public static VideoPlayerControls getService()
    {
        return CommunityVideoPlayerWrapper.getInstance();
    }

}
