package player2;

public class VideoItem {
}
