/*
 * Immutable item for the home view that pairs a required view-type key with an album or an image.
 * Instances are made only through the nested Builder. The Builder fixes the key in its
 * constructor, and the models stay null unless they are set. Nothing checks which model matches
 * the key, so readers must handle a null album or image.
 */
package com.dravinor.wallpaper.models;

import com.dravinor.wallpaper.enums.KEY_TYPE_VIEW_HOME;
import com.dravinor.wallpaper.models.firebase.AlbumModel;
import com.dravinor.wallpaper.models.firebase.ImageModel;

public class ConvertHomeModel {

    private final KEY_TYPE_VIEW_HOME keyTypeViewHome;

    private final AlbumModel albumModel;

    private final ImageModel imageModel;

    /**
     * Private, so build() is the only way to create an instance.
     */
    private ConvertHomeModel(Builder builder) {
        keyTypeViewHome = builder.keyTypeViewHome;
        albumModel = builder.albumModel;
        imageModel = builder.imageModel;
    }

    public KEY_TYPE_VIEW_HOME getKeyTypeViewHome() {
        return keyTypeViewHome;
    }

    public AlbumModel getAlbumModel() {
        return albumModel;
    }

    public ImageModel getImageModel() {
        return imageModel;
    }


    public static final class Builder {
        private final KEY_TYPE_VIEW_HOME keyTypeViewHome;
        private AlbumModel albumModel;
        private ImageModel imageModel;

        public Builder(KEY_TYPE_VIEW_HOME val) {
            keyTypeViewHome = val;
        }

        /**
         * Seeds a Builder from an existing instance, so a changed copy can be built while the
         * original stays unchanged.
         */
        public Builder(ConvertHomeModel copy) {
            this.keyTypeViewHome = copy.getKeyTypeViewHome();
            this.albumModel = copy.getAlbumModel();
            this.imageModel = copy.getImageModel();
        }

        public Builder withAlbumModel(AlbumModel val) {
            albumModel = val;
            return this;
        }

        public Builder withImageModel(ImageModel val) {
            imageModel = val;
            return this;
        }

        /**
         * Each call returns a new instance from the Builder's current values, so one Builder can
         * produce several instances.
         */
        public ConvertHomeModel build() {
            return new ConvertHomeModel(this);
        }
    }
}
