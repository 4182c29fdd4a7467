/*
 * Holds a response with text result and date fields, an error of any type and one ContentEntity.
 * ContentEntity in turn holds scalar fields, three lists and a list of ImagesEntity records. Each
 * level nests the next as a static class, so a reader walks getContent, then getImages, then each
 * image's getters, checking for null at every step because nothing is filled in until its setter
 * runs. Setters and getters pass values through unchanged, and lists are stored and returned by
 * reference rather than copied.
 */
package com.melvirel.cartownegou.bean;

import java.util.List;

public class Test3 {

    private String result;
    private String date;
    /**
     * Typed as Object, so a caller must check its runtime type before casting; it is null until
     * setError is called.
     */
    private Object error;
    private ContentEntity content;

    public void setResult(String result) {
        this.result = result;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setContent(ContentEntity content) {
        this.content = content;
    }

    public String getResult() {
        return result;
    }

    public String getDate() {
        return date;
    }

    public Object getError() {
        return error;
    }

    public ContentEntity getContent() {
        return content;
    }

    /**
     * Field names start with capitals, and each setter and getter keeps the same capitalization
     * after its get or set prefix, as in getID and getFPrice.
     */
    public static class ContentEntity {
        private String AirportName;
        /**
         * The int fields ID, IfHot, State, RecommandOrder and IfNew read back as 0 when never set,
         * so 0 cannot be told apart from an unset value.
         */
        private int ID;
        private int IfHot;
        private String FPrice;
        private int State;
        private String Tumbnail;
        private String SubTitle;
        private String Title;
        private int RecommandOrder;
        private String Tip;
        private String UnitName;
        private int IfNew;
        private String Describe;
        /**
         * Gallerys and Groups have no element type, so their elements can only be read as Object,
         * and nothing but null can be added through the List<?> reference.
         */
        private List<?> Gallerys;
        private List<?> Groups;
        /**
         * ServiceIcon holds plain strings, while Images holds structured ImagesEntity records with
         * their own fields.
         */
        private List<String> ServiceIcon;
        private List<ImagesEntity> Images;

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setAirportName(String AirportName) {
            this.AirportName = AirportName;
        }

        public void setIfHot(int IfHot) {
            this.IfHot = IfHot;
        }

        public void setFPrice(String FPrice) {
            this.FPrice = FPrice;
        }

        public void setState(int State) {
            this.State = State;
        }

        public void setTumbnail(String Tumbnail) {
            this.Tumbnail = Tumbnail;
        }

        public void setSubTitle(String SubTitle) {
            this.SubTitle = SubTitle;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setRecommandOrder(int RecommandOrder) {
            this.RecommandOrder = RecommandOrder;
        }

        public void setTip(String Tip) {
            this.Tip = Tip;
        }

        public void setUnitName(String UnitName) {
            this.UnitName = UnitName;
        }

        public void setIfNew(int IfNew) {
            this.IfNew = IfNew;
        }

        public void setDescribe(String Describe) {
            this.Describe = Describe;
        }

        public void setGallerys(List<?> Gallerys) {
            this.Gallerys = Gallerys;
        }

        public void setGroups(List<?> Groups) {
            this.Groups = Groups;
        }

        public void setServiceIcon(List<String> ServiceIcon) {
            this.ServiceIcon = ServiceIcon;
        }

        public void setImages(List<ImagesEntity> Images) {
            this.Images = Images;
        }

        public int getID() {
            return ID;
        }

        public String getAirportName() {
            return AirportName;
        }

        public int getIfHot() {
            return IfHot;
        }

        public String getFPrice() {
            return FPrice;
        }

        public int getState() {
            return State;
        }

        public String getTumbnail() {
            return Tumbnail;
        }

        public String getSubTitle() {
            return SubTitle;
        }

        public String getTitle() {
            return Title;
        }

        public int getRecommandOrder() {
            return RecommandOrder;
        }

        public String getTip() {
            return Tip;
        }

        public String getUnitName() {
            return UnitName;
        }

        public int getIfNew() {
            return IfNew;
        }

        public String getDescribe() {
            return Describe;
        }

        public List<?> getGallerys() {
            return Gallerys;
        }

        public List<?> getGroups() {
            return Groups;
        }

        public List<String> getServiceIcon() {
            return ServiceIcon;
        }

        public List<ImagesEntity> getImages() {
            return Images;
        }

        /**
         * Holds an int ID, a Name and two path strings, ThumbnailPath and PhotoPath; ID reads 0
         * and the strings null until set.
         */
        public static class ImagesEntity {
            private String ThumbnailPath;
            private String Name;
            private int ID;
            private String PhotoPath;

            public void setThumbnailPath(String ThumbnailPath) {
                this.ThumbnailPath = ThumbnailPath;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public void setPhotoPath(String PhotoPath) {
                this.PhotoPath = PhotoPath;
            }

            public String getThumbnailPath() {
                return ThumbnailPath;
            }

            public String getName() {
                return Name;
            }

            public int getID() {
                return ID;
            }

            public String getPhotoPath() {
                return PhotoPath;
            }
        }
    }
}
