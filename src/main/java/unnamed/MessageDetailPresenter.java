package unnamed;

import com.rallemex.codebase.presenter.BasePresenter;
import com.rallemex.terminus.manager.DataManager;
import com.rallemex.terminus.models.messagedetail.InsertMessageRequest;

import javax.inject.Inject;

/**
 * Loads one chat (product info, then all its messages and whether it is open) and sends messages
 * to it: a sent message shows at once as pending, then is filled in with the stored text and time,
 * or removed when sending fails.
 */
public class MessageDetailPresenter extends BasePresenter<MessageDetailView> {

    private final DataManager dataManager;

    private String chatId;

    @Inject
    public MessageDetailPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void loadChat(String chatId) {
        this.chatId = chatId;
        addDisposable(dataManager.getChat(chatId, false)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(response -> getView().showProductInfo(response.getChat()), ErrorHandler::handle));
    }

    public void loadMessages(String chatId) {
        this.chatId = chatId;
        addDisposable(dataManager.getChat(chatId, true)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(response -> getView().showMessages(response.getChat(), response.getInfo()),
                        ErrorHandler::handle));
    }

    /**
     * A tap on a message reloads the chat, so answers that came in since show up.
     */
    public void onViewClick() {
        loadMessages(chatId);
    }

    public void sendMessage(String message, int tempIndex) {
        getView().addMessage(message, tempIndex);
        addDisposable(dataManager.insertMessage(new InsertMessageRequest(chatId, message))
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(item -> {
                    getView().appendMessage(item.getMessage(), item.getCreatedOnString(), tempIndex);
                    getView().updateItem(tempIndex);
                }, throwable -> {
                    getView().removeItem(tempIndex);
                    ErrorHandler.handle(throwable);
                }));
    }
}
