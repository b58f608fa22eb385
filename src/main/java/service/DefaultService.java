package service;

/**
 * The default service ImageHeaderParsingContext creates when its class loads.
 */
public final class DefaultService {
}
