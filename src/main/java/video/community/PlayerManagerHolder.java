package video.community;

public class PlayerManagerHolder
{
    /**
     * Each call returns whatever CommunityPlayerServiceImpl.getInstance yields. Nothing is cached
     * here.
     */
    public static CommunityPlayerService getService()
    {
        return CommunityPlayerServiceImpl.getInstance();
    }

}
