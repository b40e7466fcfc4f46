package unnamed;

/**
 * Common superclass of the API response models. No member of it is read.
 */
public class BaseResponse {
}
