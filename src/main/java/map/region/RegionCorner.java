package map.region;

/**
 * Keys of the map returned by boundingBoxAround.
 */
public enum RegionCorner {
    TopLeft,   // северо-западный угол
    BottomRight // юго-восточный угол
}
