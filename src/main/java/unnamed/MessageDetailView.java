package unnamed;

import com.rallemex.terminus.models.messagedetail.dto.Chat;
import com.rallemex.terminus.models.messagedetail.dto.ChatInfo;

/**
 * The chat screen as MessageDetailPresenter drives it. Positions are adapter positions; a message
 * being sent sits at its temporary index until the answer fills it in or its failure removes it.
 */
public interface MessageDetailView {

    void showProductInfo(Chat item);

    void showMessages(Chat item, ChatInfo chatInfo);

    void addMessage(String message, int position);

    void appendMessage(String message, String timestamp, int tempIndex);

    void updateItem(int position);

    void removeItem(int position);
}
